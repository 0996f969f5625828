/*
 * Extends the base registration state with one extra element, identificationURL, which is read
 * from a received object and served by index after the superclass's entries. The constructor lets
 * the superclass read its own fields first and then reads this one. getProperty, getPropertyInfo
 * and getPropertyCount all place it at offset super.getPropertyCount(), and setProperty ignores
 * writes.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymorrowRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements g{

    private String identificationURL;

    public PaymorrowRegistrationState() {
    }

    public PaymorrowRegistrationState(Object object, ExtendedSoapSerializationEnvelope envelope) {
        super(object, envelope);

        // A null object leaves identificationURL null; super has already been given the same null.
        if (object == null) {
            return;
        }

        o oj = (o) (a_2) object;
        // Field: identificationURL
        if (oj.c("identificationURL")) {
            Object j = oj.a("identificationURL");
            // Only a value whose class is exactly p, read through toString, or a String is taken;
            // anything else leaves the field null.
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.identificationURL = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.identificationURL = (String) j;
            }
        }
    }

    public String getIdentificationURL() {
        return identificationURL;
    }

    @Override
    public Object getProperty(int index) {
        int propertyCount = super.getPropertyCount();
        
        // Property: identificationURL
        if (index == (propertyCount + 0)) {
            // When the field is unset this returns p.NullSkip; every other index goes to
            // super.getProperty.
            if (this.identificationURL != null) {
                return this.identificationURL;
            }
            return p.NullSkip;
        }

        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int i, Object o) {
        //NOP
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        int propertyCount = super.getPropertyCount();
        
        // Property: identificationURL
        if (index == (propertyCount + 0)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "identificationURL";
            propertyInfo.b = "";
        }

        // super.getPropertyInfo runs for every index, after the block above has filled this
        // class's own index.
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    public void setIdentificationURL(String identificationURL) {
        this.identificationURL = identificationURL;
    }
}
