/*
 * Holds shop ids as a Vector of Integer that is read from and written as repeated retailerShopId
 * elements. The constructor converts each a_2 property of the source by parsing its toString text,
 * so "15" becomes 15, and non-numeric text throws NumberFormatException. Other properties are
 * skipped. getPropertyInfo ignores the index because every element shares one name and type.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerShopIds extends Vector<Integer> implements g {
    public RetailerShopIds() {}

    public RetailerShopIds(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
            if (__soapObject.getProperty(i) != null && (__soapObject.getProperty(i) instanceof a_2)) {
                add(Integer.valueOf(Integer.parseInt(((a_2) __soapObject.getProperty(i)).toString())));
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
        propertyInfo.a = "retailerShopId";
        propertyInfo.e = Integer.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
