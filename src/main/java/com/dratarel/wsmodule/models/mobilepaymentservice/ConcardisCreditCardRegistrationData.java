/*
 * Models card registration input: alias, brand, number, verification code, expiry date and
 * customer name. The constructor copies each key from an o object when c returns true for it. A p
 * value is taken through toString and a directly typed value is taken as it is; absent or
 * mismatched keys leave the field null. getProperty and getPropertyInfo expose the six fields at
 * indexes 0 to 5 in the same order, so a change to one switch must be mirrored in the other and in
 * getPropertyCount.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ConcardisCreditCardRegistrationData extends a_2
implements Serializable, g {
  private String alias;
  private String cardBrand;
  private String cardNumber;
  private String cvc;
  private Date expiryDate;
  private String customerName;
	
	public ConcardisCreditCardRegistrationData() {
	}
	
	ConcardisCreditCardRegistrationData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;

		if (ht.c("alias") == true) {
			Object obj = ht.a("alias");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				alias = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					alias = (String)obj;
			} 
		}
				
		if (ht.c("cardBrand") == true) {
			Object obj = ht.a("cardBrand");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				cardBrand = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					cardBrand = (String)obj;
			} 
		}		
		
		// The wire key is "cardNo" while the field is cardNumber, and getPropertyInfo uses the
		// same key at index 2.
		if (ht.c("cardNo") == true) {
			Object obj = ht.a("cardNo");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				cardNumber = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					cardNumber = (String)obj;
			} 
		}
		
		if (ht.c("cvc") == true) {
			Object obj = ht.a("cvc");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				cvc = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					cvc = (String)obj;
			} 
		}
		
		// Expiry arrives either as text converted by Helper.ConvertFromWebService or as a Date
		// object. Unlike the other fields, a plain String that is not of class p is ignored here.
		if (ht.c("expiryDate") == true) {
			Object obj = ht.a("expiryDate");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				expiryDate = Helper.ConvertFromWebService(j.toString());
				}
			} else if (obj != null && obj instanceof Date) {
					expiryDate = (Date)obj;
			} 
		}
    
		// customerName is read last, so its early returns end the constructor without skipping any
		// field.
		if (ht.c("customerName") == true) {
			Object obj = ht.a("customerName");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() == null) {
					return; 
				}
				customerName = j.toString();
			} else if (obj != null && obj instanceof String) {
					customerName = (String)obj;
			} else {
				return; 
			}
		}
	}
	
	public String getAlias() {
		return alias;
	}

	public String getCardBrand() {
		return cardBrand;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCvc() {
		return cvc;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public Object getProperty(int propertyIndex) {
		switch(propertyIndex) {
		case 0:
			return alias;
		case 1:
			return cardBrand;
		case 2:
			return cardNumber;
		case 3:
			return cvc;
		case 4:
			// The Date is passed to Helper.ConvertForWebService with the pattern "yyyy-MM-dd"
			// instead of being returned as a Date, matching the n.STRING_CLASS declared for index
			// 4 below.
			return Helper.ConvertForWebService(expiryDate, "yyyy-MM-dd");
		case 5:
			return customerName;
		default:
			return null;
		}
	}

	public int getPropertyCount() {
		return 6;
	}

	/**
	 * Fills info's e, a and b for the given index, and an index outside 0 to 5 leaves info
	 * unchanged.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		switch(propertyIndex) {
		case 0:
			info.e = n.STRING_CLASS;
			info.a = "alias";
			info.b = "";
			break;
		case 1:
			info.e = n.STRING_CLASS;
			info.a = "cardBrand";
			info.b = "";
			break;
		case 2:
			info.e = n.STRING_CLASS;
			info.a = "cardNo";
			info.b = "";
			break;
		case 3:
			info.e = n.STRING_CLASS;
			info.a = "cvc";
			info.b = "";
			break;
		case 4:
			info.e = n.STRING_CLASS;
			info.a = "expiryDate";
			info.b = "";
			break;
		case 5:
			info.e = n.STRING_CLASS;
			info.a = "customerName";
			info.b = "";
			break;
		default:
			break;
		}
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCardBrand(String cardBrand) {
		this.cardBrand = cardBrand;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCvc(String cvc) {
		this.cvc = cvc;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * Both arguments are ignored, so the fields change only through the constructor and the
	 * setters.
	 */
	public void setProperty(int arg0, Object arg1) {
	}	
}
