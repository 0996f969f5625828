/*
 * Carries a payment PIN and an optional padding mode for validation. The package-private
 * constructor builds them from a response object, and they are serialized as a single p element at
 * index 0 with a paddingMode attribute. The property count of 1 matches the single case in
 * getProperty and getPropertyInfo.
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

public class PaymentPINValidationRequest extends a_2 implements Serializable, g {

    private String paymentPIN;
    /**
     * Stays null unless a p value carries a paddingMode attribute that fromString matches, or the
     * setter is called. Serialization then substitutes PADDING_5.
     */
    private PaddingMode paddingMode = null;

    public PaymentPINValidationRequest()
    {
    }

    PaymentPINValidationRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("paymentPIN"))
        {
            Object value = source.a("paymentPIN");
            // Only an exact p value can supply both the PIN and the mode. A String value supplies
            // the PIN alone, and any other type leaves both fields null.
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                if (primitive.toString() != null)
                    paymentPIN = primitive.toString();
                if (primitive.hasAttribute("paddingMode"))
                {
                    paddingMode = PaddingMode.fromString(primitive.getAttributeAsString("paddingMode"));
                }
            } else
            if (value != null && (value instanceof String))
            {
                paymentPIN = (String)value;
            }
        }
    }

    public PaddingMode getPaddingMode()
    {
        return paddingMode;
    }

    public String getPaymentPIN()
    {
        return paymentPIN;
    }

    public java.lang.Object getProperty(int i)
    {
        switch(i)
        {
        default:
            return null;

        case 0:
            p pinElement = new p("", "", paymentPIN);
            // For example, with paddingMode set to PADDING_7 the element carries that constant,
            // and with it null the attribute is the text "PADDING_5".
            pinElement.addAttribute("paddingMode", paddingMode == null ? PaddingMode.PADDING_5.name() : paddingMode);
            return pinElement;
        }
    }

    public int getPropertyCount()
    {
        return 1;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        switch(i)
        {
        // Indexes other than 0 return early, so neither the type nor b is written for them.
        default:
            return;

        case 0:
            propertyinfo.e = p.class;
            propertyinfo.a = "paymentPIN";
            break;
        }
        propertyinfo.b = "";
    }

    public void setPaddingMode(PaddingMode paddingMode)
    {
        this.paddingMode = paddingMode;
    }

    public void setPaymentPIN(String paymentPIN)
    {
        this.paymentPIN = paymentPIN;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
