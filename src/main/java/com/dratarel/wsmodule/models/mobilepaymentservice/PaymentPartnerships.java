/*
 * Holds an ordered list of PaymentPartnership entries and exposes it through the same indexed
 * property methods, one property per list element. The constructor converts each a_2 property of
 * the o object it is given through transformer.get and skips every other value. The list can
 * therefore be shorter than the source's property count.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymentPartnerships extends Vector<PaymentPartnership> implements g {
    public PaymentPartnerships() {
    }
    PaymentPartnerships(Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        if (soapObject == null) {
            return;
        }
        o multiRef = (o)soapObject;
        int size = multiRef.getPropertyCount();
        for (int i = 0;i < size;i++) {
            Object info = multiRef.getProperty(i);
            if (info!=null && info instanceof a_2) {
                this.add((PaymentPartnership)transformer.get((a_2)multiRef.getProperty(i), PaymentPartnership.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Delegates to Vector.get, so an index at or beyond size() throws
        // ArrayIndexOutOfBoundsException instead of returning null.
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        // Every index gets the same name and class, because all elements are PaymentPartnership.
        propertyInfo.a = "paymentPartnership";
        propertyInfo.e = PaymentPartnership.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
