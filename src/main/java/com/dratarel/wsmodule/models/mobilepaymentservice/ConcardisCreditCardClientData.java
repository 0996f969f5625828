/*
 * Holds a single registration URL, which the constructor copies from an o object and which
 * getProperty and getPropertyInfo expose as the only property, at index 0.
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

public class ConcardisCreditCardClientData extends a_2 implements Serializable, g {
	String registrationUrl;

	public ConcardisCreditCardClientData() {
	}

	/**
	 * A null soapObject leaves the field null, as does a value that is neither of class p nor a
	 * String.
	 */
	ConcardisCreditCardClientData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;
		if (ht.c("registrationURL") == true) {
			Object obj = ht.a("registrationURL");
			// The class check is exact equality, so a subclass of p falls through to the String
			// check.
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() == null) {
					return; 
				}
				registrationUrl = j.toString();
			} else if (obj != null && obj instanceof String) {
					registrationUrl = (String)obj;
			} else {
				return; 
			}
		}
	}

	public String getRegistrationUrl() {
		return registrationUrl;
	}

	public Object getProperty(int propertyIndex) {
		switch(propertyIndex) {
		case 0:
			return registrationUrl;
		default:
			return null;
		}
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		switch(propertyIndex) {
		case 0:
			info.e = n.STRING_CLASS;
			// The wire name "registrationURL" is spelled differently from the field and must match
			// the key the constructor reads.
			info.a = "registrationURL";
			info.b = "";
			break;
		default:
			break;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

	public void setRegistrationUrl(String registrationUrl) {
		this.registrationUrl = registrationUrl;
	}
}
