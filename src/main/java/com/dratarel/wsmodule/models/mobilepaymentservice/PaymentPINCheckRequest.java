/*
 * Carries a single payment PIN, read from a response object and written back as one p element at
 * index 0.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentPINCheckRequest extends a_2 implements Serializable, g {

    private String paymentPIN;

    public PaymentPINCheckRequest()
    {
    }

    /**
     * A p value gives the PIN through toString, and a String is used directly. Unlike the
     * initialization and validation requests, any paddingMode attribute on the incoming value is
     * not read.
     */
    PaymentPINCheckRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("paymentPIN"))
        {
            Object value = source.a("paymentPIN");
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                if (primitive.toString() != null)
                    paymentPIN = primitive.toString();
            } else
            if (value != null && (value instanceof String))
                paymentPIN = (String)value;
        }
    }

    public String getPaymentPIN()
    {
        return paymentPIN;
    }

    public java.lang.Object getProperty(int i)
    {
        if (i == 0)
        {
            p pinElement = new p("", "", paymentPIN);
            // The attribute is always the name PADDING_5, since this class keeps no padding mode
            // of its own.
            pinElement.addAttribute("paddingMode", PaddingMode.PADDING_5.name());
            return pinElement;
        } else
        {
            return null;
        }
    }

    public int getPropertyCount()
    {
        return 1;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        // Only index 0 sets propertyinfo; other indexes leave it unchanged.
        if (i == 0)
        {
            propertyinfo.e = p.class;
            propertyinfo.a = "paymentPIN";
            propertyinfo.b = "";
        }
    }

    public void setPaymentPIN(String paymentPIN)
    {
        this.paymentPIN = paymentPIN;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
