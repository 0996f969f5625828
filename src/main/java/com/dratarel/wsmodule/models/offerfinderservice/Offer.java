/*
 * Reuses the OfferInfo SOAP mapping unchanged and adds no properties of its own. Construction, the
 * property count and property lookups all defer to OfferInfo.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Offer extends OfferInfo implements Serializable, g {

    public Offer() {
    }

    Offer(Object root, ExtendedSoapSerializationEnvelope serializationEnvelope) {

        super(root, serializationEnvelope);

        if (root == null) {
            return;
        }
        o soapObject = (o) root;

    }

    @Override
    public Object getProperty(int index) {
        int startIndex1 = super.getPropertyCount();
        return super.getProperty(index);
    }

    /**
     * With count at 0, the count equals OfferInfo's, so every position is served by the
     * superclass.
     */
    @Override
    public int getPropertyCount() {
        int count = 0;
        return super.getPropertyCount() + count;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hash, n info) {
        int startIndex1 = super.getPropertyCount();
        super.getPropertyInfo(index, hash, info);
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
