/*
 * Carries three values read from the elements "i", "n" and "s". The constructor copies each
 * present element into i, name and s, and getProperty and getPropertyInfo describe them back at
 * indexes 0 to 2 in that order. The element key for name is "n", so the key strings in the
 * constructor and in getPropertyInfo must change together. setProperty does nothing, so fields
 * change only through the constructor or by direct assignment.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Mobile extends a_2 implements Serializable, g {

    public Integer i;
    public String name;
    public String s;

    /**
     * Constructor
     */
    public Mobile() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result     KSoap result object
     * @param envelope   envelope used for deserialization
     */
    public Mobile(Object result, ExtendedSoapSerializationEnvelope envelope) {
        if (result == null) {
            return;
        }
        o soapResult = (o) result;

        // When the value's class is exactly p (a subclass fails the getClass().equals test), its
        // text is parsed: "42" gives 42, while "abc" throws NumberFormatException out of the
        // constructor. An Integer is used as is, and any other type leaves i null.
        if (soapResult.c("i")) {
            Object j = soapResult.a("i");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    i = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                i = (Integer) j;
            }
        }

        // Text elements follow one rule: a p is stored through toString(), a String is stored
        // directly, and anything else leaves the field null.
        if (soapResult.c("n")) {
            Object j = soapResult.a("n");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    name = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                name = (String) j;
            }
        }

        if (soapResult.c("s")) {
            Object j = soapResult.a("s");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    s = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                s = (String) j;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Only s is swapped for p.NullSkip when null; i and name are returned as they are,
        // including when null.
        switch (index) {
            case 0:
                return this.i;
            case 1:
                return this.name;
            case 2:
                return this.s != null ? this.s : p.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * Index positions here match getProperty: 0 is "i" as n.INTEGER_CLASS, and 1 "n" and 2 "s" are
     * n.STRING_CLASS. Any other index leaves info unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.e = n.INTEGER_CLASS;
                info.a = "i";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "n";
                info.b = "";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "s";
                info.b = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // nop
    }
}
