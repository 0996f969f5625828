/*
 * Collects BonusProgram entries in a Vector and exposes them by index, for the same serialization
 * as a single BonusProgram.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class BonusPrograms extends Vector<BonusProgram> implements g {

    public BonusPrograms() {
    }

    BonusPrograms(Object envelope, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        // A null envelope gives an empty list. Each child that is an a_2 instance is converted
        // through the envelope's get and appended, and other children are skipped, so the list can
        // be shorter than the property count.
        if (envelope == null) return;
        o object = (o) envelope;
        int length = object.getPropertyCount();
        for (int i = 0; i < length; i++) {
            Object property = object.getProperty(i);
            if (property != null && property instanceof a_2) {
                BonusProgram obj = (BonusProgram) soapSerializationEnvelope.get((a_2) object.getProperty(i), BonusProgram.class);
                add(obj);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException outside 0 to size()-1.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "bonusProgram";
        propertyInfo.e = BonusProgram.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }

}
