/*
 * Converts "guid" element text under cm.xsd to and from java.util.UUID, reading with
 * UUID.fromString and writing obj.toString().
 */
package com.dratarel.wsmodule.models;

import java.io.IOException;
import java.util.UUID;

import org.a.a.h;
import org.a.a.n;
import org.a.a.q;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Custom Guid mapping.
 */
public class MarshalGuid implements h {
    public Object readInstance(XmlPullParser parser, String namespace, String name, n expected)
            throws IOException, XmlPullParserException {
        // Text that UUID.fromString cannot parse, such as an empty string, throws
        // IllegalArgumentException.
        return UUID.fromString(parser.nextText());
    }

    public void register(q cm) {
        cm.addMapping(cm.xsd, "guid", UUID.class, this);
    }

    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // A null obj throws NullPointerException here.
        writer.text(obj.toString());
    }
}
