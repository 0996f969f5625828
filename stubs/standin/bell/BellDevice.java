package standin.bell;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the in-shop bell device (a device, not rebuilt) that the self-scan checkout rings to
 * call a cashier: an HTTPS server on localhost (a free port) with the certificate that the app's
 * trust store R.raw.lidlbell holds (key pair in bell.p12 beside this class). It answers the ring,
 * GET /?param=ring, and counts it; anything else gets 404. Like the device on the shop's network,
 * it announces itself through NsdManager as "LidlBellService" of type _http._tcp. on 127.0.0.1.
 */
public final class BellDevice {

    public static final String SERVICE_NAME = "LidlBellService";
    private static final char[] PASSWORD = "bellpass".toCharArray();

    private static HttpsServer server;
    private static int rings;

    private BellDevice() {
    }

    /** Starts the device once per JVM and announces it through the context's NsdManager. */
    public static synchronized void start(Context context) throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = BellDevice.class.getResourceAsStream("bell.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", BellDevice::handle);
        server.start();

        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName(SERVICE_NAME);
        service.setServiceType("_http._tcp.");
        service.setHost(loopback);
        service.setPort(server.getAddress().getPort());
        ((NsdManager) context.getSystemService(Context.NSD_SERVICE)).registerService(service, NsdManager.PROTOCOL_DNS_SD,
                new NsdManager.RegistrationListener() {
                    @Override
                    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    }

                    @Override
                    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    }

                    @Override
                    public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                    }

                    @Override
                    public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                    }
                });
    }

    /** Rings received so far. */
    public static synchronized int rings() {
        return rings;
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        boolean ring = "param=ring".equals(exchange.getRequestURI().getQuery());
        if (ring) {
            synchronized (BellDevice.class) {
                rings++;
            }
        }
        exchange.sendResponseHeaders(ring ? 200 : 404, -1);
        exchange.close();
    }
}
