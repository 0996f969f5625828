/*
 * Carries a transaction limit and a clearance limit as BigDecimal, plus a Currency, and writes
 * them out as three properties, with both limits sent as text. The package-private constructor
 * reads them back by name: each limit comes from a p value's text or an existing BigDecimal, and
 * the currency is converted through the envelope.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GlobalPaymentLimits extends a_2 implements Serializable, g {

	@SuppressWarnings("unused")
	public GlobalPaymentLimits(){		
	}
	
	@Override
	public Object getProperty(int index) {
		// A null limit yields p.NullSkip rather than null. A set limit goes out through
		// BigDecimal.toString, so 10.50 is sent as "10.50" with its scale kept, and a value such
		// as 1E+3 stays in exponent form.
		if (index == 0){ 
			if (trxLimit != null){
				return trxLimit.toString();
			} else {
				return p.NullSkip;
			}
		}
		else if (index == 1){
			if (clearanceLimit != null){
				return clearanceLimit.toString();
			} else {
				return p.NullSkip;
			}
		}
		else if (index == 2)
			return currency;
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		// Slots 0 and 1 are declared with n.STRING_CLASS to match getProperty returning the limits
		// as strings. Keep this index order in step with getProperty.
		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "trxLimit";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "clearanceLimit";
			info.b = "";
		}
		if (index == 2) {
			info.e = Currency.class;
			info.a = "currency";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	private BigDecimal trxLimit;
	private BigDecimal clearanceLimit;
	private Currency currency;
	
	public BigDecimal getClearanceLimit() {
		return clearanceLimit;
	}
	public Currency getCurrency() {
		return currency;
	}
	public BigDecimal getTrxLimit() {
		return trxLimit;
	}
	
	/**
	 * Limit text that BigDecimal cannot parse, such as "1,000", throws NumberFormatException,
	 * while "1000.00" parses with scale 2. The currency is passed to envelope.get whatever its
	 * form and stays null when its name is absent.
	 */
	GlobalPaymentLimits(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o innerObject = (o) soapObject;
		if (innerObject.c("trxLimit")) {
			Object j = innerObject.a("trxLimit");
			if (j != null && j.getClass().equals(p.class)) {
				p sj = (p) j;
				if (sj.toString() != null)
					trxLimit = new BigDecimal(sj.toString());
			} else if (j != null && j instanceof BigDecimal) {
				trxLimit = (BigDecimal) j;
			}
		}
		if (innerObject.c("clearanceLimit")) {
			Object j = innerObject.a("clearanceLimit");
			if (j != null && j.getClass().equals(p.class)) {
				p sj = (p) j;
				if (sj.toString() != null)
					clearanceLimit = new BigDecimal(sj.toString());
			} else if (j != null && j instanceof BigDecimal) {
				clearanceLimit = (BigDecimal) j;
			}
		}
	    if (innerObject.c("currency")) {
	        currency = (Currency) envelope.get(innerObject.a("currency"), Currency.class);
	    }
	}
	public void setClearanceLimit(BigDecimal clearanceLimit) {
		this.clearanceLimit = clearanceLimit;
	}
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}
	public void setTrxLimit(BigDecimal trxLimit) {
		this.trxLimit = trxLimit;
	}
}
