/*
 * Holds a list of StampCard objects built from a keyed response. The constructor converts each a_2
 * entry through the envelope, and the index-based methods expose the list by position, with every
 * position using the key name stampCard and type StampCard.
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
 * This is the model for a list of stamp cards
 */
public class StampCardList  extends Vector<StampCard> implements g  {

    public StampCardList(){

    }

     StampCardList(Object Response, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope){
        if (Response == null) return;

        o response = (o) Response;

        int count = response.getPropertyCount();

        for ( int i = 0; i < count; i++ ) {
            Object j = response.getProperty( i );

            if (j != null && j instanceof a_2){
                // Entries that are not a_2 are skipped. The envelope's result is cast to
                // StampCard, so a result of any other type throws ClassCastException.
                this.add((StampCard)extendedSoapSerializationEnvelope.get((a_2)response.getProperty(i),StampCard.class));
            }

        }
    }

    @Override
    public java.lang.Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "stampCard";
        propertyInfo.e = StampCard.class;
        propertyInfo.b = "";

    }

    @Override
    public void setProperty(int i, java.lang.Object o) {

    }

}
