/*
 * Extends the authentication request with one Boolean flag that follows the parent's properties.
 * Parsing runs the parent constructor first, and each indexed method offsets its own index by
 * super.getPropertyCount(). For example, if the parent reports 3 properties, paymentEnabled sits
 * at index 3 and the total is 4.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentEnablingSetRequest extends AbstractPaymentUserAuthenticationRequest implements Serializable, g {

    private Boolean paymentEnabled;

    public PaymentEnablingSetRequest()
    {
    }

    PaymentEnablingSetRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // The parent constructor runs before the null check, so it also receives a null
        // soapObject.
        super(soapObject, envelope);
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("paymentEnabled"))
        {
            Object value = source.a("paymentEnabled");
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                // Boolean.parseBoolean yields true only for "true" in any letter case. Text such
                // as "1" or "yes" becomes false rather than null.
                if (primitive.toString() != null)
                    paymentEnabled = Boolean.parseBoolean(primitive.toString());
            } else
            if (value != null && (value instanceof Boolean))
                paymentEnabled = (Boolean)value;
        }
    }

    public Boolean getPaymentEnabled()
    {
        return paymentEnabled;
    }

    public java.lang.Object getProperty(int i)
    {
        int propertyCount = super.getPropertyCount();
        if (i == propertyCount + 0)
            return paymentEnabled;
        else
            return super.getProperty(i);
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        int propertyCount = super.getPropertyCount();
        if (i == propertyCount + 0)
        {
            propertyinfo.e = n.BOOLEAN_CLASS;
            propertyinfo.a = "paymentEnabled";
            propertyinfo.b = "";
        }
        // The parent's getPropertyInfo is called for every index, including the one filled above.
        super.getPropertyInfo(i, hashtable, propertyinfo);
    }

    public void setPaymentEnabled(Boolean paymentEnabled)
    {
        this.paymentEnabled = paymentEnabled;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
