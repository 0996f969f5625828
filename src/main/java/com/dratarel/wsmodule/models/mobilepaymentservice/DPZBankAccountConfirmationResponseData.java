/*
 * Carries an Integer error code and a DPZRegistrationStatus read from an o object, and exposes
 * both by index, the status as its constant name. The constructor reads errorCode before the
 * status. It converts text values with Integer.parseInt for the code and
 * DPZRegistrationStatus.fromString for the status.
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

public class DPZBankAccountConfirmationResponseData extends a_2 implements Serializable, g 
{
	private Integer errorCode;
	private DPZRegistrationStatus dpzRegistrationStatus;
	
	public DPZBankAccountConfirmationResponseData() {
	}
	
	DPZBankAccountConfirmationResponseData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;
		if (ht.c("errorCode") == true) {
			Object obj = ht.a("errorCode");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				// Non-numeric text makes Integer.parseInt throw NumberFormatException out of the
				// constructor, so the status is not read either.
				errorCode = Integer.parseInt(j.toString());
				}
			} else if(obj != null && obj instanceof Integer) {
				errorCode = (Integer)obj;
			} 
		}
		// A value that is neither of class p nor a DPZRegistrationStatus leaves the status null.
		// The early returns end the constructor after errorCode is already set.
		if (ht.c("dpzRegistrationStatus") == true) {
			Object obj = ht.a("dpzRegistrationStatus");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() == null) {
					return; 
				}
				dpzRegistrationStatus = DPZRegistrationStatus.fromString(j.toString());
			} else if(obj != null && obj instanceof DPZRegistrationStatus) {
				dpzRegistrationStatus = (DPZRegistrationStatus)obj;
			} else {
				return; 
			}
		}
	}
	
	public DPZRegistrationStatus getDpzRegistrationStatus() {
		return dpzRegistrationStatus;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public Object getProperty(int propertyIndex) {
		switch(propertyIndex) {
		case 0:
			return errorCode;
		case 1:
			// The status is returned as its constant name, matching the n.STRING_CLASS declared
			// for index 1. A null status gives null, not p.NullSkip.
			return dpzRegistrationStatus != null ? dpzRegistrationStatus.name() : null;
		default:
			return null;
		}
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		switch(propertyIndex) {
		case 0:
			// errorCode is declared with n.INTEGER_CLASS, and getProperty returns it as the boxed
			// Integer.
			info.e = n.INTEGER_CLASS;
			info.a = "errorCode";
			info.b = "";
			break;
		case 1:
			info.e = n.STRING_CLASS;
			info.a = "dpzRegistrationStatus";
			info.b = "";
			break;
		default:
			break;
		}
	}

	public void setDpzRegistrationStatus(DPZRegistrationStatus dpzRegistrationStatus) {
		this.dpzRegistrationStatus = dpzRegistrationStatus;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
