/*
 * Extends the abstract registration state with a payId, which sits after whatever properties the
 * superclass exposes. The constructor lets the superclass read its own keys first, then reads
 * payId from the same o object.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ConcardisCreditCardRegistrationState 
    extends AbstractPaymentProviderTenderRegistrationState
    implements Serializable, g {
	private String payId;
	
	public ConcardisCreditCardRegistrationState() {
	}
	
	ConcardisCreditCardRegistrationState(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		super(soapObject, envelope);
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;
		if (ht.c("payId") == true) {
			Object obj = ht.a("payId");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() == null) {
					return; 
				}
				this.payId = j.toString();
			} else if (obj != null && obj instanceof String) {
					this.payId = (String)obj;
			} else {
				return; 
			}
		}
	}

	public String getPayId() {
		return payId;
	}

	public Object getProperty(int propertyIndex) {
		// own properties follow those of the superclass
		if (propertyIndex == 0 + super.getPropertyCount()) {
			return payId;
		}
		return super.getProperty(propertyIndex);
				
	}

	public int getPropertyCount() {
		// Adding the superclass count keeps payId at the last index, one past the superclass's own
		// properties.
		return 1 + super.getPropertyCount();
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			info.e = n.STRING_CLASS;
			info.a = "payId";
			info.b = "";
		}
		// The superclass call runs for every index, including the payId index just filled in
		// above.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}
}
