// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): SoapPrimitive, an element with
// text content.
package org.a.a;

public class p extends a_2 {
    /** a property value that is not written at all */
    public static final Object NullSkip = new Object();
    /** a property value written as an empty element marked nil */
    public static final Object NullNilElement = new Object();

    final String namespace;
    final String name;
    final Object value;

    public p(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
