/*
 * Holds an expiration date-time read from an o object and exposes it as the single property at
 * index 0. It extends AbstractPaymentProviderTenderRegistrationState, but its property methods
 * report only their own field and never call the superclass.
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

public class DPZBankAccountAdditionalData extends AbstractPaymentProviderTenderRegistrationState
implements Serializable, g 
{
	private Date expirationDateTime;
	
    public DPZBankAccountAdditionalData() {
    }

    /**
     * No superclass constructor taking soapObject is called here, so only the no-argument super
     * constructor runs before expirationDateTime is read.
     */
    DPZBankAccountAdditionalData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        o ht = (o) soapObject;
        if (ht.c("expirationDateTime")) {
            Object obj = ht.a("expirationDateTime");
            // Text values go through Helper.ConvertFromWebService and Date values are taken as
            // they are; any other type, or a missing key, leaves the field null.
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() == null) {
                    return;
                }
                this.expirationDateTime = Helper.ConvertFromWebService(j.toString());
            } else if (obj != null && obj instanceof Date) {
                this.expirationDateTime = (Date) obj;
            } else {
                return;
            }
        }
    }

	public Date getExpirationDateTime() {
		return expirationDateTime;
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return expirationDateTime;
		}
		return null;
				
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		// Only index 0 fills info, and any other index leaves it untouched.
		if (propertyIndex == 0) {
			info.e = n.STRING_CLASS;
			info.a = "expirationDateTime";
			info.b = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

	public void setExpirationDateTime(Date expirationDateTime) {
		this.expirationDateTime = expirationDateTime;
	}
}
