// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): SoapFault, a SOAP 1.1 Fault
// read from a response body.
package org.a;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class c extends IOException {
    /** faultcode */
    public String a;
    /** faultstring */
    public String b;
    /** faultactor */
    public String c;
    /** detail */
    public org.b.b.b_2 d;

    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "Fault");
        int event = parser.nextTag();
        while (event == XmlPullParser.START_TAG) {
            String tag = parser.getName();
            if (tag.equals("detail")) {
                d = new org.b.b.b_2();
                d.parse(parser);
                event = parser.getEventType();
                if (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG) event = parser.nextTag();
                continue;
            }
            // Children other than the four known ones are read and ignored here; ksoap2 throws on
            // an unexpected tag.
            String text = parser.nextText();
            if (tag.equals("faultcode")) a = text;
            else if (tag.equals("faultstring")) b = text;
            else if (tag.equals("faultactor")) c = text;
            event = parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, null, "Fault");
    }

    @Override
    public String getMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + a + "' faultstring: '" + b + "' faultactor: '" + c + "' detail: " + d;
    }
}
