/*
 * Collects GiftCertificateVisit values in a Vector and exposes them through g's indexed-property
 * methods. getProperty and getPropertyCount read straight from the list, and getPropertyInfo gives
 * every index the same name and element class.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class GiftCertificateVisits extends Vector<GiftCertificateVisit> implements g {

    GiftCertificateVisits(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o)obj;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object property = soapObject.getProperty(i);
            // Null and non-a_2 children are skipped, so the list can be shorter than the source's
            // property count. Kept children stay in source order, and each is passed to
            // envelope.get and cast to GiftCertificateVisit.
            if (property != null && property instanceof a_2) {
                this.add((GiftCertificateVisit)envelope.get((a_2)soapObject.getProperty(i), GiftCertificateVisit.class));
            }
        }
    }

    public GiftCertificateVisits() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object result = null;
        result = this.get(propertyIndex);
        return result;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, n info) {
        info.a = "giftCertificateVisit";
        info.e = GiftCertificateVisit.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
