/*
 * Holds a list of stamp card ids as Integers. The constructor builds it from a keyed response by
 * parsing the text of each a_2 entry. The index-based methods expose the list by position, and
 * every position uses the same key name, stampCardId, with type Integer.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * This is the model for Stampcard ID's
 */
public class StampCardIds extends Vector<Integer> implements g  {

    public StampCardIds() {
    }

    public StampCardIds(Object response,ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (response == null)
            return;

        o soapobject = ( o ) response;

        int count = soapobject.getPropertyCount();

        for ( int i = 0; i < count; i++ ) {
            Object j = soapobject.getProperty( i );

            if (j != null && j instanceof a_2){
                // Entries that are not a_2 are skipped, so the list can be shorter than count.
                // Non-numeric text throws NumberFormatException.
                add(Integer.parseInt(((a_2)soapobject.getProperty(i)).toString()));

            }

        }
    }

    @Override
    public java.lang.Object getProperty(int i) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() minus
        // one.
        return get(i);

    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "stampCardId";
        propertyInfo.e = Integer.class;
        propertyInfo.b = "";

    }

    @Override
    public void setProperty(int i, java.lang.Object o) {

    }

}
