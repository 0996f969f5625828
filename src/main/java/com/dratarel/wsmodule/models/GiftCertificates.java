/*
 * Holds a list of GiftCertificate objects read from a SOAP response and exposes it through the
 * same indexed property methods a single certificate uses. The constructor walks the response's
 * properties in order and converts each nested one through the envelope. Output reports one
 * property per element, all under one key.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class GiftCertificates extends Vector<GiftCertificate> implements g{
    public GiftCertificates() {
    }

    GiftCertificates(Object response, ExtendedSoapSerializationEnvelope context) {
        if(response == null){
            return;
        }

        o soapObject = (o)response;
        int count = soapObject.getPropertyCount();
        for(int i = 0; i < count; i++){
            Object nextObject = soapObject.getProperty(i);
            // Only entries that are a_2 instances are converted; other values are skipped, so the
            // list can be shorter than count.
            if(nextObject != null && nextObject instanceof a_2) {
                // The entry is fetched a second time for the cast, and the envelope's result is
                // added as is, even when it is null.
                add((GiftCertificate) context.get((a_2) soapObject.getProperty(i), GiftCertificate.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Every index gets the same key "gc" and the same class, since all elements are
        // GiftCertificate.
        propertyInfo.a = "gc";
        propertyInfo.e = GiftCertificate.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
