// Stand-in for kxml2's kdom Element under the obfuscated name its callers use; hands the work to
// the served kxml2 (org.kxml2.kdom). Whitespace-only text between elements is dropped.
package org.b.b;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class b_2 extends Element {
    @Override
    public Element createElement(String namespace, String name) {
        b_2 element = new b_2();
        element.setNamespace(namespace == null ? "" : namespace);
        element.setName(name);
        return element;
    }

    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parse(parser);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isText(i) && getChildCount() > 1 && getText(i).trim().length() == 0) removeChild(i);
        }
    }

    /** getName */
    public String e() {
        return getName();
    }

    /** getNamespace */
    public String f() {
        return getNamespace();
    }

    /** write */
    public void a(XmlSerializer serializer) throws IOException {
        write(serializer);
    }

    /** getElement by namespace and name */
    public b_2 d(String namespace, String name) {
        return (b_2) getElement(namespace, name);
    }

    /** getChildCount */
    public int i() {
        return getChildCount();
    }

    /** getElement by index */
    public b_2 h(int index) {
        return (b_2) getElement(index);
    }

    /** getText */
    public String i(int index) {
        return getText(index);
    }

    /** getChild */
    public Object g(int index) {
        return getChild(index);
    }
}
