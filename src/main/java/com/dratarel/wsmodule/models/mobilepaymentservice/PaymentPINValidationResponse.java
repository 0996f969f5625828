/*
 * Carries the result of a PIN validation as a single ValidationViolation, read from a response
 * object and exposed at index 0 for serialization.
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

public class PaymentPINValidationResponse extends a_2 implements Serializable, g {

    private ValidationViolation violation;

    public PaymentPINValidationResponse()
    {
    }

    /**
     * A p value is converted through ValidationViolation.fromString on its text, while a value
     * already of type ValidationViolation is assigned directly. A null soapObject, source.c
     * returning false, or any other value type leaves violation null.
     */
    PaymentPINValidationResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("violation"))
        {
            Object value = source.a("violation");
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                if (primitive.toString() != null)
                    violation = ValidationViolation.fromString(primitive.toString());
            } else
            if (value != null && (value instanceof ValidationViolation))
                violation = (ValidationViolation)value;
        }
    }

    /**
     * Any index but 0 yields null, in line with a property count of 1.
     */
    public java.lang.Object getProperty(int i)
    {
        switch(i)
        {
        default:
            return null;

        case 0:
            return violation;
        }
    }

    public int getPropertyCount()
    {
        return 1;
    }

    /**
     * Only index 0 sets the type, the name and an empty b; other indexes return before touching
     * propertyinfo.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        switch(i)
        {
        default:
            return;

        case 0:
            propertyinfo.e = ValidationViolation.class;
            propertyinfo.a = "violation";
            break;
        }
        propertyinfo.b = "";
    }

    public ValidationViolation getViolation()
    {
        return violation;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public void setViolation(ValidationViolation violation)
    {
        this.violation = violation;
    }
}
