/*
 * Wraps another SSLSocketFactory so that the TLS sockets it hands out never offer a non-TLS
 * protocol. Each createSocket overload forwards its arguments unchanged to the delegate and passes
 * the result through tlsOnly before returning it. The cipher suite queries go straight to the
 * delegate and are not filtered. No state is shared beyond the delegate, which is fixed at
 * construction.
 */
package com.dratarel.vplidl.model.nsd;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Hands out the wrapped factory's sockets with every TLS version they support enabled and SSLv3
 * left out, whatever protocol the context was asked for.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the socket's enabled protocols with those of its supported protocols whose names
     * begin with "TLS"; a socket that is not an SSLSocket comes back untouched.
     */
    private Socket tlsOnly(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String protocol : sslSocket.getSupportedProtocols()) {
                // The filter works on the supported list, not the enabled one, so a TLS version
                // the delegate supports but left disabled ends up enabled.
                if (protocol.startsWith("TLS")) {
                    protocols.add(protocol);
                }
            }
            // The list is kept in the supported list's order, e.g. supported {SSLv3, TLSv1,
            // TLSv1.2} becomes enabled {TLSv1, TLSv1.2}.
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return tlsOnly(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return tlsOnly(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return tlsOnly(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return tlsOnly(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return tlsOnly(delegate.createSocket(address, port, localAddress, localPort));
    }
}
