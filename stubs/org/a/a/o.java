// Stand-in for the SOAP library (ksoap2 layout, obfuscated names): SoapObject, an element with
// named child properties.
package org.a.a;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Equality here is identity; the SOAP library's element compares name, namespace, properties and
 * attributes.
 */
public class o extends a_2 implements g {
    final String namespace;
    final String name;
    final Vector<n> properties = new Vector<n>();

    public o(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** getName */
    public String b() {
        return name;
    }

    /** getNamespace */
    public String c() {
        return namespace;
    }

    /** hasProperty */
    public boolean c(String name) {
        return find(name) != null;
    }

    /** getProperty by name */
    public Object a(String name) {
        n info = find(name);
        if (info == null) throw new RuntimeException("illegal property: " + name);
        return info.h();
    }

    /** getPropertyAsString */
    public String b(String name) {
        Object value = a(name);
        return value == null ? null : value.toString();
    }

    /** getPropertyAsString by index */
    public String a(int index) {
        Object value = getProperty(index);
        return value == null ? null : value.toString();
    }

    /** addProperty */
    public o a(n info) {
        properties.add(info);
        return this;
    }

    /** addSoapObject */
    public o a(o child) {
        n info = new n();
        info.a = child.name;
        info.b = child.namespace;
        info.e = child.getClass();
        info.b(child);
        return a(info);
    }

    /** getPropertyInfo */
    public void a(int index, n info) {
        n own = properties.get(index);
        info.a = own.a;
        info.b = own.b;
        info.e = own.e;
        info.f = own.f;
        info.b(own.h());
    }

    private n find(String name) {
        for (n info : properties) {
            if (name.equals(info.a)) return info;
        }
        return null;
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).h();
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).b(value);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, n info) {
        a(index, info);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name).append('{');
        for (n info : properties) s.append(info.a).append('=').append(info.h()).append("; ");
        return s.append('}').toString();
    }
}
