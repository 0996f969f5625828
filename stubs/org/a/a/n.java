// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): PropertyInfo, name, namespace,
// type and value of one property.
package org.a.a;

import java.io.Serializable;
import java.util.Vector;

public class n implements Serializable {
    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;
    public static final n OBJECT_TYPE = new n();

    /** name */
    public String a;
    /** namespace */
    public String b;
    /** type: a Class, or a template */
    public Object e = OBJECT_CLASS;
    /** multiRef */
    public boolean f;
    private Object value;

    /** setValue */
    public void b(Object value) {
        this.value = value;
    }

    /** getValue */
    public Object h() {
        return value;
    }

    @Override
    public String toString() {
        return a + " : " + value;
    }
}
