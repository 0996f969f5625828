/*
 * Ordered list of SupportedPaymentTender, built by reading each element of an incoming o object
 * and exposed back by index. The Vector's size and positions serve as the property count and
 * indexes, and getPropertyInfo describes every index the same way.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class SupportedPaymentTenders extends Vector<SupportedPaymentTender> implements g
{
    public SupportedPaymentTenders()
    {
    }

    SupportedPaymentTenders(Object soapObject, ExtendedSoapSerializationEnvelope response)
    {
        super();
        if (soapObject == null)
        {
            return;
        }
        // Casts straight to o, so an object of any other type throws ClassCastException. Elements
        // that are not a_2 are skipped, so the list can be shorter than count. Example: of three
        // elements where one is a String, two tenders are added, in their original order.
        o ivector = (o) soapObject;
        int count = ivector.getPropertyCount();
        for (int index = 0; index < count; index++)
        {
            Object object = ivector.getProperty(index);
            if (object != null && object instanceof a_2)
            {
                add((SupportedPaymentTender) response.get(
                        (a_2) ivector.getProperty(index),
                        SupportedPaymentTender.class));
            }
        }


    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
     */
    public Object getProperty(int i)
    {
        return get(i);
    }

    public int getPropertyCount()
    {
        return size();
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        propertyinfo.a = "supportedPaymentTender";
        propertyinfo.e = SupportedPaymentTender.class;
        propertyinfo.b = "";
    }

    public void setProperty(int i, Object obj)
    {
    }
}
