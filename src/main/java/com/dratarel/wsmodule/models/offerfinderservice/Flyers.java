/*
 * Keeps an ordered list of Flyer items filled from the children of a SOAP root object, exposing
 * each element as one indexed property whose count is the list size. Unlike FlyerPages it has no
 * Parcel support.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Flyers extends Vector<Flyer> implements g {

    public Flyers() {
    }

    Flyers(Object root, ExtendedSoapSerializationEnvelope serializationEnvelope) {
        if (root == null) {
            return;
        }
        o soapObject = (o) root;
        int propertyCount = soapObject.getPropertyCount();
        // Children that are null or not a_2 instances are skipped. Each kept child is converted by
        // serializationEnvelope.get and cast to Flyer, which throws ClassCastException for another
        // type.
        for (int propertyIndex = 0; propertyIndex < propertyCount; propertyIndex++) {
            Object property = soapObject.getProperty(propertyIndex);
            if (property == null || !(property instanceof a_2))
                continue;
            add((Flyer) serializationEnvelope.get((a_2) soapObject.getProperty(propertyIndex), Flyer.class));
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    /**
     * Every position reports the name flyer and the class Flyer, whatever the index.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hash, n info) {
        info.a = "flyer";
        info.e = Flyer.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
