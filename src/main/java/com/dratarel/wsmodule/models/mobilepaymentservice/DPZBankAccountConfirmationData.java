/*
 * Carries two secure codes, one from SMS and one for the account, read from an o object in the
 * constructor and exposed at indexes 0 and 1. Each code is taken from a p value's toString or from
 * a String, and stays null otherwise.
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

public class DPZBankAccountConfirmationData extends a_2 implements Serializable, g 
{
	private String smsSecureCode;
	private String accountSecureCode;
	
	public DPZBankAccountConfirmationData() {
	}

	/**
	 * A null soapObject leaves both codes null. smsSecureCode is read first, so the early returns
	 * in the accountSecureCode branch cannot skip it.
	 */
	DPZBankAccountConfirmationData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}
		o ht = (o) soapObject;
		if (ht.c("smsSecureCode") == true) {
			Object obj = ht.a("smsSecureCode");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null) {
					smsSecureCode = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
				smsSecureCode = (String)obj;
			} 
		}
		if (ht.c("accountSecureCode") == true) {
			Object obj = ht.a("accountSecureCode");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() == null) {
					return;
				}
				accountSecureCode = j.toString();
			} else if (obj != null && obj instanceof String) {
				accountSecureCode = (String)obj;
			} else {
				return;
			}
		}
	}

	public String getAccountSecureCode() {
		return accountSecureCode;
	}

	public Object getProperty(int propertyIndex) {
		switch (propertyIndex) {
			// A missing code at either index returns p.NullSkip instead of null, and any index
			// other than 0 or 1 returns null.
			case 0 : return smsSecureCode != null ? smsSecureCode : p.NullSkip;
			case 1 : return accountSecureCode != null ? accountSecureCode : p.NullSkip;
			default : return null;
		}
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		// The order of names here must match getProperty, with index 0 as smsSecureCode and index
		// 1 as accountSecureCode.
		switch (propertyIndex) {
			case 0 :
				info.e = n.STRING_CLASS;
				info.a = "smsSecureCode";
				info.b = "";
				break;
			case 1 :
				info.e = n.STRING_CLASS;
				info.a = "accountSecureCode";
				info.b = "";
				break;
			default :
				break;
		}
	}

	public String getSmsSecureCode() {
		return smsSecureCode;
	}

	public void setAccountSecureCode(String accountSecureCode) {
		this.accountSecureCode = accountSecureCode;
	}

	/**
	 * Both arguments are ignored, so the codes are set only through the constructor and the
	 * setters.
	 */
	public void setProperty(int arg0, Object arg1) {
	}

	public void setSmsSecureCode(String smsSecureCode) {
		this.smsSecureCode = smsSecureCode;
	}
}
