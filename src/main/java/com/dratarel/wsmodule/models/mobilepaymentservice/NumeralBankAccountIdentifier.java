/*
 * Carries an account number and a bank number as strings. The package-private constructor reads
 * them from a response object, and they are exposed at indexes 0 and 1 for serialization.
 * getProperty and getPropertyInfo must keep the same index-to-field order, and getPropertyCount
 * must stay at 2 to match them.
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

public class NumeralBankAccountIdentifier extends a_2 implements Serializable, g {

    private String accountNumber;
    private String bankNumber;

    public NumeralBankAccountIdentifier()
    {
    }

    /**
     * Each field is set only when source.c returns true for its key. An exact p value is taken
     * through toString, a String is assigned directly, and any other type or null leaves the field
     * null. A null soapObject returns at once, leaving both fields null.
     */
    NumeralBankAccountIdentifier(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("accountNumber"))
        {
            Object value = source.a("accountNumber");
            if (value != null && value.getClass().equals(p.class))
            {
                p primitive = (p)value;
                if (primitive.toString() != null)
                    accountNumber = primitive.toString();
            } else
            if (value != null && (value instanceof String))
                accountNumber = (String)value;
        }
        if (source.c("bankNumber"))
        {
            Object bankValue = source.a("bankNumber");
            if (bankValue != null && bankValue.getClass().equals(p.class))
            {
                p bankPrimitive = (p)bankValue;
                if (bankPrimitive.toString() != null)
                    bankNumber = bankPrimitive.toString();
            } else
            if (bankValue != null && (bankValue instanceof String))
                bankNumber = (String)bankValue;
        }
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getBankNumber()
    {
        return bankNumber;
    }

    /**
     * Index 2 or any negative index yields null.
     */
    public java.lang.Object getProperty(int i)
    {
        switch(i)
        {
        default:
            return null;

        case 0:
            return accountNumber;

        case 1:
            return bankNumber;
        }
    }

    public int getPropertyCount()
    {
        return 2;
    }

    /**
     * Indexes other than 0 and 1 return early without touching propertyinfo. Both valid indexes
     * declare a string type and an empty b.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        switch(i)
        {
        default:
            return;

        case 0:
            propertyinfo.e = n.STRING_CLASS;
            propertyinfo.a = "accountNumber";
            break;

        case 1:
            propertyinfo.e = n.STRING_CLASS;
            propertyinfo.a = "bankNumber";
            break;
        }
        propertyinfo.b = "";
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setBankNumber(String bankNumber)
    {
        this.bankNumber = bankNumber;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
