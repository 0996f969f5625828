/*
 * Holds integer image ids parsed from the children of an o object, keeping only children of class
 * a_2. Shop builds one of these for its imageIds field.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ShopImageIds extends Vector<Integer> implements g  {

    public ShopImageIds() {}

    public ShopImageIds(Object soapobject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source gives an empty list, which is how Shop gets an empty imageIds when the key
        // holds null.
        if (soapobject == null)
            return;
        o inputObject = (o)soapobject;
        int propertyCount = inputObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            // Each kept child's text is parsed as an int, so "8" gives 8 and non-numeric text
            // throws NumberFormatException. Null children and children of other classes are
            // skipped.
            if (inputObject.getProperty(i) != null && (inputObject.getProperty(i) instanceof a_2))
                this.add(Integer.parseInt(inputObject.getProperty(i).toString()));
        }
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    public Object getProperty(int paramInt) {
        return get(paramInt);
    }

    public void setProperty(int paramInt, Object paramObject) { }

    /**
     * Every element is described as imageId of type Integer, whatever the index.
     */
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo) {
        paramPropertyInfo.a = "imageId";
        paramPropertyInfo.e = Integer.class;
        paramPropertyInfo.b = "";
    }
}
