/*
 * Holds the number of days until full payment verification, read from an o object in the
 * constructor and exposed as the single property at index 0, declared with n.INTEGER_CLASS.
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

public class DPZBankAccountClientData extends a_2 implements Serializable, g
{
	private Integer daysUntilFullPaymentVerification;
	
	public DPZBankAccountClientData() {
	}
	
	DPZBankAccountClientData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;
		if (ht.c("daysUntilFullPaymentVerification") == true) {
			Object obj = ht.a("daysUntilFullPaymentVerification");
			// A p value is parsed as decimal text, so "14" gives 14, while a non-numeric value
			// makes Integer.parseInt throw NumberFormatException out of the constructor.
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() == null) {
					return; 
				}
				daysUntilFullPaymentVerification = Integer.parseInt(j.toString());
			} else if(obj != null && obj instanceof Integer) {
				daysUntilFullPaymentVerification = (Integer)obj;
			} else {
				return; 
			}
		}
	}
	
	public Integer getDaysUntilFullPaymentVerification() {
		return daysUntilFullPaymentVerification;
	}

	public Object getProperty(int propertyIndex) {
		// Returns the boxed Integer, which is null when the key was absent.
		if(propertyIndex == 0) {
			return daysUntilFullPaymentVerification;
		} else {
			return null;
		}
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		if(propertyIndex == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "daysUntilFullPaymentVerification";
			info.b = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

	public void setDaysUntilFullPaymentVerification(
			Integer daysUntilFullPaymentVerification) {
		this.daysUntilFullPaymentVerification = daysUntilFullPaymentVerification;
	}
}
