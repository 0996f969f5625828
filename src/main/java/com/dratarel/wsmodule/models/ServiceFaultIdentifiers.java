/*
 * Holds fault identifiers as a Vector of Identifier written as repeated identifier elements. The
 * constructor asks the envelope to convert each a_2 property of the source to Identifier and skips
 * all others, so a null source yields an empty list. Every index reports the same element name and
 * class in getPropertyInfo. getProperty returns the Vector element and throws for an out-of-range
 * index.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ServiceFaultIdentifiers extends Vector<Identifier> implements g {
    public ServiceFaultIdentifiers() {}

    public ServiceFaultIdentifiers(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
            if (__soapObject.getProperty(i) != null && (__soapObject.getProperty(i) instanceof a_2)) {
                add((Identifier) __envelope.get((a_2) __soapObject.getProperty(i), Identifier.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "identifier";
        propertyInfo.e = Identifier.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
