/*
 * Holds a list of integer ids taken from the children of an o object, one element for each child
 * of class a_2. Every element is described with the same name and with type Integer.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerOfferGroupIds extends Vector<Integer> implements g  {

    public RetailerOfferGroupIds() {}

    public RetailerOfferGroupIds(Object soapobject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapobject == null)
            return;
        o inputObject = (o)soapobject;
        int propertyCount = inputObject.getPropertyCount();
        // Each kept child is turned into text and parsed, so "17" becomes 17, while non-numeric
        // text throws NumberFormatException and ends construction. Null children and children of
        // other classes are skipped.
        for (int i = 0; i < propertyCount; i++) {
            if (inputObject.getProperty(i) != null && (inputObject.getProperty(i) instanceof a_2))
                this.add(Integer.parseInt(inputObject.getProperty(i).toString()));
        }
    }

    public int getPropertyCount()
    {
        return size();
    }

    public Object getProperty(int paramInt)
    {
        return get(paramInt);
    }

    public void setProperty(int paramInt, Object paramObject){

    }
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo){
        paramPropertyInfo.a = "retailerOfferGroupId";
        paramPropertyInfo.e = Integer.class;
        paramPropertyInfo.b = "";
    }
}
