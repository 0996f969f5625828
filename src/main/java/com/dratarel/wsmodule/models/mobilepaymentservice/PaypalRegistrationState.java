/*
 * Adds no fields of its own. The reading constructor and all indexed-property calls go to
 * AbstractPaymentProviderTenderRegistrationState, so it behaves like that superclass while being a
 * distinct type.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;

public class PaypalRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements g
{
    public PaypalRegistrationState()
    {
    }

    public PaypalRegistrationState(Object soapObject, ExtendedSoapSerializationEnvelope response)
    {
        super(soapObject, response);
    }

    public Object getProperty(int i)
    {
        return super.getProperty(i);
    } 

    public int getPropertyCount()
    {
        // The 0 counts the properties declared here. A new field would need this count,
        // getProperty and getPropertyInfo extended together.
        return 0 + super.getPropertyCount();
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        super.getPropertyInfo(i, hashtable, propertyinfo);
    }

    public void setProperty(int i, Object obj)
    {
    }
}
