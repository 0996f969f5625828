// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): SoapEnvelope, writes and reads
// the SOAP Envelope and Body around bodyOut / bodyIn.
package org.a;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class b_2 {
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public Object bodyIn;
    public Object bodyOut;
    public final int version;
    public final String env;
    public final String enc;
    public final String xsd = "http://www.w3.org/2001/XMLSchema";
    public final String xsi = "http://www.w3.org/2001/XMLSchema-instance";

    public b_2(int version) {
        this.version = version;
        env = version >= VER12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
        enc = version >= VER12 ? "http://www.w3.org/2003/05/soap-encoding" : "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public void setOutputSoapObject(Object body) {
        bodyOut = body;
    }

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        if (parser.getName().equals("Header")) {
            parser.require(XmlPullParser.START_TAG, env, "Header");
            // The Header is parsed and dropped here; ksoap2 keeps its elements in headerIn.
            new org.b.b.b_2().parse(parser);
            if (parser.getEventType() != XmlPullParser.START_TAG) parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && env.equals(parser.getNamespace()) && parser.getName().equals("Fault")) {
            // Always a SOAP 1.1 fault here, even for VER12; ksoap2 reads a SOAP 1.2 fault for that
            // version.
            c fault = new c();
            fault.parse(parser);
            bodyIn = fault;
            parser.nextTag();
        } else {
            parseBody(parser);
        }
        parser.require(XmlPullParser.END_TAG, env, "Body");
    }

    /** reads the body's elements; the parser stands on the first one (or on the Body end tag) */
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            org.b.b.b_2 element = new org.b.b.b_2();
            element.parse(parser);
            bodyIn = element;
            if (parser.getEventType() != XmlPullParser.END_TAG) parser.nextTag();
        }
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("c", enc);
        writer.setPrefix("v", env);
        writer.startTag(env, "Envelope");
        // The Header is always written empty; ksoap2 writes the elements of headerOut into it.
        writer.startTag(env, "Header");
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    protected void writeBody(XmlSerializer writer) throws IOException {
        ((org.b.b.b_2) bodyOut).write(writer);
    }
}
