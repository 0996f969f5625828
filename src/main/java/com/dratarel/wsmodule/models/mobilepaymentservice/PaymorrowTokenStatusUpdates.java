/*
 * Holds a list of token status updates and serves it by index as a collection. The constructor
 * turns each child of a received o object that is an a_2 into a PaymorrowTokenStatusUpdate through
 * envelope.get. On output, index i serves list element i, and every index carries the same element
 * name.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymorrowTokenStatusUpdates extends Vector<PaymorrowTokenStatusUpdate> implements g {

    public PaymorrowTokenStatusUpdates() {}

    PaymorrowTokenStatusUpdates(Object object, ExtendedSoapSerializationEnvelope envelope) {
        if (object == null) {
            return;
        }
        // object is cast straight to o, so a non-o object throws ClassCastException.
        o oj = (o) object;
        int n = oj.getPropertyCount();
        // Children that are null or not an a_2 are skipped, so the list can be shorter than n; the
        // children that are kept stay in order.
        for (int i = 0; i < n; i++) {
            Object j = oj.getProperty(i);
            if (j != null && j instanceof a_2) {
                this
                        .add((PaymorrowTokenStatusUpdate) envelope.get((a_2) oj.getProperty(i),
                                PaymorrowTokenStatusUpdate.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void setProperty(int i, Object o) {
        //NOP
    }

    /**
     * Every index gets the same name and class, so the index matters only to getProperty.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "paymorrowTokenStatusUpdate";
        propertyInfo.e = PaymorrowTokenStatusUpdate.class;
        propertyInfo.b = "";
    }
}
