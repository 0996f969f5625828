// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): Marshal, reads and writes the
// text of one simple XML schema type.
package org.a.a;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface h {
    Object readInstance(XmlPullParser parser, String namespace, String name, n expected) throws IOException, XmlPullParserException;

    void writeInstance(XmlSerializer writer, Object instance) throws IOException;

    void register(q envelope);
}
