// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): AttributeContainer, the XML
// attributes of a SOAP element.
package org.a.a;

import java.io.Serializable;
import java.util.Vector;

public class a_2 implements Serializable {
    /** name and value pairs in document order */
    Vector<Object[]> attributes = new Vector<Object[]>();

    public void addAttribute(String name, Object value) {
        attributes.add(new Object[] {name, value});
    }

    public boolean hasAttribute(String name) {
        return attribute(name) != null;
    }

    public String getAttributeAsString(String name) {
        Object[] a = attribute(name);
        return a == null || a[1] == null ? null : a[1].toString();
    }

    private Object[] attribute(String name) {
        for (Object[] a : attributes) {
            if (a[0].equals(name)) return a;
        }
        return null;
    }
}
