/*
 * Holds shop ids as a Vector of Integer, read from and written as repeated shopId elements. It
 * matches RetailerShopIds except for the element name. Each a_2 property of the source is parsed
 * from its toString text, so "3" becomes 3, and non-numeric text throws NumberFormatException.
 * Other properties are skipped.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ShopIds extends Vector<Integer> implements g {
    public ShopIds() {}

    public ShopIds(Object source, ExtendedSoapSerializationEnvelope __envelope) {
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
        propertyInfo.a = "shopId";
        propertyInfo.e = Integer.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
