/*
 * Holds one string, type, taken from a source object in the parsing constructor and exposed
 * through the indexed property methods as index 0.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * One identifier of a service fault: the type pattern that selects the user message.
 */
public class Identifier extends a_2 implements Serializable, g {
    public String type;

    public Identifier() {}

    public Identifier(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        // Type stays null when c("type") is false or a("type") is null. Otherwise the value is
        // stored through toString.
        if (__soapObject.c("type") && __soapObject.a("type") != null) {
            this.type = __soapObject.a("type").toString();
        }
    }

    @Override
    public Object getProperty(int i) {
        return i == 0 ? this.type : null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Each index gets the same string info named "type". Only index 0 exists, because the
        // count is 1.
        propertyInfo.e = n.STRING_CLASS;
        propertyInfo.a = "type";
        propertyInfo.b = "";
    }

    /**
     * No-op, so type is filled only by the parsing constructor or by direct field access.
     */
    @Override
    public void setProperty(int i, Object value) {
    }
}
