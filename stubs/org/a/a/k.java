// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): MarshalFloat, the XML schema's
// float, double and decimal.
package org.a.a;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class k implements h {
    public Object readInstance(XmlPullParser parser, String namespace, String name, n expected) throws IOException, XmlPullParserException {
        String text = parser.nextText().trim();
        if (name.equals("float")) return Float.valueOf(text);
        if (name.equals("double")) return Double.valueOf(text);
        // Any other name gives a BigDecimal here; the SOAP library throws instead.
        return new BigDecimal(text);
    }

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }

    public void register(q envelope) {
        envelope.addMapping(envelope.xsd, "float", Float.class, this);
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
        envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
    }
}
