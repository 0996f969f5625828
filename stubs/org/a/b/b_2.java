// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): HttpTransportSE, posts a
// serialised envelope to url and parses the response into it.
package org.a.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class b_2 {
    public String url;
    public int timeout = 20000;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public b_2(String url) {
        this.url = url;
    }

    public b_2(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, org.a.b_2 envelope) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope, "UTF-8");
        j connection = getServiceConnection();
        connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
        // Content-Type is text/xml for every envelope version here; ksoap2 sends
        // application/soap+xml, without SOAPAction, for SOAP 1.2.
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestMethod("POST");
        connection.connect();
        OutputStream os = connection.openOutputStream();
        os.write(request);
        os.close();
        InputStream is;
        try {
            is = connection.openInputStream();
        } catch (IOException e) {
            is = connection.getErrorStream();
            if (is == null) throw e;
        }
        parseResponse(envelope, is);
        connection.disconnect();
    }

    public j getServiceConnection() throws IOException {
        // Always throws here, so call never sends anything; ksoap2 opens a connection to url with
        // the timeout.
        throw new IOException("no connection for " + url);
    }

    public void reset() {
    }

    protected byte[] createRequestData(org.a.b_2 envelope, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer writer = new org.kxml2.io.KXmlSerializer();
        writer.setOutput(out, encoding);
        envelope.write(writer);
        writer.flush();
        if (debug) requestDump = new String(out.toByteArray(), encoding);
        return out.toByteArray();
    }

    protected void parseResponse(org.a.b_2 envelope, InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = new org.kxml2.io.KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(is, null);
        envelope.parse(parser);
    }
}
