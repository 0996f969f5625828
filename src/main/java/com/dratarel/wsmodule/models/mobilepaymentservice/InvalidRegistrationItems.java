/*
 * Holds a list of rejected registration entries as a Vector and exposes each element by index for
 * serialization, with the property count always equal to the list size.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class InvalidRegistrationItems extends Vector<InvalidRegistrationItem> implements g {

    public InvalidRegistrationItems()
    {
    }

    /**
     * Walks every property of the source and converts each non-null a_2 entry into an
     * InvalidRegistrationItem through envelope.get. Other entries are skipped, order is kept, and
     * duplicates are added as separate items.
     */
    InvalidRegistrationItems(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        int size = source.getPropertyCount();
        for (int i = 0; i < size; i++)
        {
            java.lang.Object propertyOrNull = source.getProperty(i);
            if (propertyOrNull == null || !(propertyOrNull instanceof a_2))
                continue;
            Object prop = envelope.get((a_2)source.getProperty(i), InvalidRegistrationItem.class);
            add((InvalidRegistrationItem) prop);
        }
    }

    public java.lang.Object getProperty(int i)
    {
        return get(i);
    }

    public int getPropertyCount()
    {
        return size();
    }

    /**
     * Every index gets the same name and type, since all elements share one element type.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        propertyinfo.a = "invalidRegistrationItem";
        propertyinfo.e = InvalidRegistrationItem.class;
        propertyinfo.b = "";
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
