/*
 * Converts dateTime element text to and from java.util.Date: register adds this object to cm for
 * Date under cm.xsd and "dateTime", readInstance parses with Helper.ConvertFromWebService, and
 * writeInstance formats with Helper.getDateFormat().
 */
package com.dratarel.wsmodule.models;

import java.io.IOException;
import java.util.Date;

import org.a.a.h;
import org.a.a.n;
import org.a.a.q;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalDate implements h {
    public Object readInstance(XmlPullParser parser, String namespace, String name, n expected)
            throws IOException, XmlPullParserException {

        String stringDate = parser.nextText();
        Date date = Helper.ConvertFromWebService(stringDate);
        return date;
    }

    public void register(q cm) {
        cm.addMapping(cm.xsd, "dateTime", Date.class, this);
    }

    public void writeInstance(XmlSerializer writer, Object obj)
            throws IOException {
        // obj must be a Date, or the cast throws ClassCastException.
        writer.text(Helper.getDateFormat().format((Date) obj));
    }

}
