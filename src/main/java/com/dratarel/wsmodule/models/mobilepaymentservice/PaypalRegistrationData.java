/*
 * Carries four string fields, filled either through the setters or by the reading constructor from
 * an incoming object, and hands them out again by index. getProperty and getPropertyInfo must stay
 * in step: indexes 0 to 3 map to paymentMethodNonce, firstName, lastName and email in the same
 * order in both methods, and getPropertyCount bounds those indexes. The names written in
 * getPropertyInfo are the same strings the constructor looks up, so renaming one side makes the
 * two differ.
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

public class PaypalRegistrationData extends a_2 implements Serializable, g
{
    private String paymentMethodNonce;
    private String firstName;
    private String lastName;
    private String email;

    public PaypalRegistrationData()
    {
        super();
    }

    /**
     * With a null soapObject every field stays null. Otherwise the object is cast to a_2 and then
     * to o, so any other type throws ClassCastException. Each of the four names is handled the
     * same way: when c(name) is true, the value from a(name) is kept if its class is exactly p,
     * stored as its toString(), or if it is a String. Any other value, including null, leaves that
     * field null.
     */
    public PaypalRegistrationData(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
        {
            return;
        }
        o ipaypalregistrationdata = (o) (a_2) soapObject;
        if (ipaypalregistrationdata.c("paymentMethodNonce"))
        {
            Object itype = ipaypalregistrationdata.a("paymentMethodNonce");
            // Example: a p value whose toString() is "nonce-1" sets paymentMethodNonce to
            // "nonce-1", while an Integer 5 matches neither branch and leaves it null.
            if (itype != null && itype.getClass().equals(p.class))
            {
                p ipaymentmethodnonce = (p) itype;
                if (ipaymentmethodnonce.toString() != null)
                {
                    paymentMethodNonce = ipaymentmethodnonce.toString();
                }
            }
            else if (itype != null && itype instanceof String)
            {
                paymentMethodNonce = (String) itype;
            }
        }
        if (ipaypalregistrationdata.c("firstName"))
        {
            Object itype = ipaypalregistrationdata.a("firstName");
            if (itype != null && itype.getClass().equals(p.class))
            {
                p ifirstname = (p) itype;
                if (ifirstname.toString() != null)
                {
                    firstName = ifirstname.toString();
                }
            }
            else if (itype != null && itype instanceof String)
            {
                firstName = (String) itype;
            }
        }
        if (ipaypalregistrationdata.c("lastName"))
        {
            Object itype = ipaypalregistrationdata.a("lastName");
            if (itype != null && itype.getClass().equals(p.class))
            {
                p ilastname = (p) itype;
                if (ilastname.toString() != null)
                {
                    lastName = ilastname.toString();
                }
            }
            else if (itype != null && itype instanceof String)
            {
                lastName = (String) itype;
            }
        }
        if (ipaypalregistrationdata.c("email"))
        {
            Object itype = ipaypalregistrationdata.a("email");
            if (itype != null && itype.getClass().equals(p.class))
            {
                p iemail = (p) itype;
                if (iemail.toString() != null)
                {
                    email = iemail.toString();
                }
            }
            else if (itype != null && itype instanceof String)
            {
                email = (String) itype;
            }
        }
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getPaymentMethodNonce()
    {
        return paymentMethodNonce;
    }

    /**
     * Returns null for any index outside 0 to 3. The order here must match getPropertyInfo.
     */
    public Object getProperty(int i)
    {
        switch (i)
        {
        case 0:
            return paymentMethodNonce;
        case 1:
            return firstName;
        case 2:
            return lastName;
        case 3:
            return email;
        default:
            return null;
        }
    }

    /**
     * Fixed at 4, the number of indexes that getProperty and getPropertyInfo handle.
     */
    public int getPropertyCount()
    {
        return 4;
    }

    /**
     * Fills properties in place, in the same index order as getProperty. Every field gets the type
     * n.STRING_CLASS and an empty b. An index outside 0 to 3 leaves properties untouched.
     */
    public void getPropertyInfo(int propIndex, Hashtable props, n properties)
    {
        switch (propIndex)
        {
            case 0:
                properties.e = n.STRING_CLASS;
                properties.a = "paymentMethodNonce";
                properties.b = "";
                break;
            case 1:
                properties.e = n.STRING_CLASS;
                properties.a = "firstName";
                properties.b = "";
                break;
            case 2:
                properties.e = n.STRING_CLASS;
                properties.a = "lastName";
                properties.b = "";
                break;
            case 3:
                properties.e = n.STRING_CLASS;
                properties.a = "email";
                properties.b = "";
                break;
        }
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setPaymentMethodNonce(String paymentMethodNonce)
    {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public void setProperty(int index, Object value)
    {
    }
}
