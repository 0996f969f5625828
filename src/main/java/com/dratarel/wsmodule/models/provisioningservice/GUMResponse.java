/*
 * Holds a list of Mobile items by extending Vector, so the object itself is the collection. The
 * constructor converts each usable child of a parsed result into a Mobile. getPropertyCount
 * reports size(), and getProperty returns the element at each index. getPropertyInfo describes
 * every index with the same name "m" and type Mobile.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class GUMResponse extends Vector<Mobile> implements g {

    public GUMResponse() {

    }

    public GUMResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        o soapResult = (o) result;
        int nSize = soapResult.getPropertyCount();
        // Null children and children that are not a_2 are skipped, so positions shift: children
        // [a_2, null, a_2] yield two items at indexes 0 and 1.
        for (int i = 0; i < nSize; i++) {
            Object child = soapResult.getProperty(i);
            if (child == null) {
                continue;
            }
            if (!(child instanceof a_2)) {
                continue;
            }

            this.add((Mobile) soapEnvelope.get((a_2) soapResult.getProperty(i),
                    Mobile.class));
        }
    }

    @Override
    public Object getProperty(int index) {
        // An index outside 0..size()-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        info.a = "m";
        info.e = Mobile.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object value) {
        // nop
    }
}
