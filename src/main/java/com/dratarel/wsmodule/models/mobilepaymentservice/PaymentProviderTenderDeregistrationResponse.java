/*
 * Deregistration response that holds the removal time, read from an o object and exposed as a
 * single property. The constructor does not pass the o object to the base. The property methods
 * report only removed, at index 0, with a count of 1 that does not add super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentProviderTenderDeregistrationResponse extends AbstractPaymentProviderTenderRegistrationState implements Serializable, g {
    private Date removed;
    
    public PaymentProviderTenderDeregistrationResponse () {
        
    }
    
    /**
     * A null soapObject leaves removed null, and so does one where multiRef.c is false for
     * "removed". Text is converted by Helper.ConvertFromWebService, a value that is already a Date
     * is kept as is, and any other type is ignored.
     */
    PaymentProviderTenderDeregistrationResponse (Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        if (soapObject==null)
            return;
        o multiRef = (o)soapObject;
        if (multiRef.c("removed")) {
            Object o = multiRef.a("removed");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j!=null && j.toString()!=null) {
                    Date obj = Helper.ConvertFromWebService(j.toString());
                    removed = obj;
                }
            } else if (o != null && o instanceof Date) {
                Date obj = (Date) o;
                removed = obj;
            }
        }
    }
    
    @Override
    public Object getProperty (int i) {
        // Any index other than 0 returns null.
        if (i == 0)
            return removed;
        return null;
    }
    
    @Override
    public int getPropertyCount () {
        return 1;
    }
    
    @Override
    public void getPropertyInfo (int index, Hashtable hashtable, n propertyInfo) {
        // Any index other than 0 leaves propertyInfo untouched.
        if (index == 0) {
            propertyInfo.e = propertyInfo.STRING_CLASS;
            propertyInfo.a = "removed";
            propertyInfo.b = "";
        }
    }
    
    public Date getRemoved() {
        return removed;
    }
    
    @Override
    public void setProperty (int i, Object o) { }
    
    public void setRemoved(Date removed) {
        this.removed = removed;
    }
}
