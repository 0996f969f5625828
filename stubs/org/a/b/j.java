// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): ServiceConnection, one HTTP
// exchange of the transport.
package org.a.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface j {
    void connect() throws IOException;

    void disconnect() throws IOException;

    void setRequestProperty(String name, String value) throws IOException;

    void setRequestMethod(String method) throws IOException;

    OutputStream openOutputStream() throws IOException;

    InputStream openInputStream() throws IOException;

    InputStream getErrorStream();

    int getResponseCode() throws IOException;
}
