// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): MarshalBase64, byte arrays as
// the XML schema's base64Binary.
package org.a.a;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class i implements h {
    public Object readInstance(XmlPullParser parser, String namespace, String name, n expected) throws IOException, XmlPullParserException {
        return org.kobjects.a.a_2.a(parser.nextText());
    }

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        byte[] data = (byte[]) instance;
        writer.text(org.kobjects.a.a_2.a(data, 0, data.length, new StringBuffer()).toString());
    }

    public void register(q envelope) {
        envelope.addMapping(envelope.xsd, "base64Binary", byte[].class, this);
    }
}
