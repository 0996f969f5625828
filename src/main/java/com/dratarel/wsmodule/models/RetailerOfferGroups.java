/*
 * Holds a list of offer groups as a Vector that also exposes its elements by index in the same
 * property form as single objects. Each element is written under the name retailerOfferGroup. The
 * constructor walks every property of the source and adds the envelope's RetailerOfferGroup
 * conversion of each one that is an a_2, skipping anything else.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerOfferGroups extends Vector<RetailerOfferGroup> implements g {
    public RetailerOfferGroups() {}

    RetailerOfferGroups(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
            if (__soapObject.getProperty(i) != null && (__soapObject.getProperty(i) instanceof a_2)) {
                add((RetailerOfferGroup) __envelope.get((a_2) __soapObject.getProperty(i), RetailerOfferGroup.class));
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
        propertyInfo.a = "retailerOfferGroup";
        propertyInfo.e = RetailerOfferGroup.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
