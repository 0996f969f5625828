/*
 * Carries an HTML answer, an error code and an error message, copied key by key from an o object
 * in the constructor and exposed at indexes 0 to 2 by getProperty and getPropertyInfo. Each key is
 * read only when c returns true for it. A p value is taken through toString and a String is taken
 * as it is; any other value leaves the field null.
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

public class ConcardisCreditCardConfirmationResponseData extends a_2 implements Serializable, g {
  private String htmlAnswer;
  private String errorCode;
  private String errorMessage;
  
  public ConcardisCreditCardConfirmationResponseData() {}
	
	/**
	 * A null soapObject yields an object whose three fields are all null.
	 */
	ConcardisCreditCardConfirmationResponseData(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if(soapObject == null) {
			return;
		}

		o ht = (o) soapObject;
		
		
		if (ht.c("htmlAnswer") == true) {
			Object obj = ht.a("htmlAnswer");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				htmlAnswer = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					htmlAnswer = (String)obj;
			} 
		}
				
		if (ht.c("errorCode") == true) {
			Object obj = ht.a("errorCode");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if(j.toString() != null) {
				errorCode = j.toString();
				}
			} else if (obj != null && obj instanceof String) {
					errorCode = (String)obj;
			} 
		}
						
		if (ht.c("errorMessage") == true) {
			Object obj = ht.a("errorMessage");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				// These early returns end the constructor, but errorMessage is read last, so no
				// other field is skipped.
				if(j.toString() == null) {
					return; 
				}
				errorMessage = j.toString();
			} else if (obj != null && obj instanceof String) {
					errorMessage = (String)obj;
			} else {
				return; 
			}
		}
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getHtmlAnswer() {
		return htmlAnswer;
	}

	public Object getProperty(int propertyIndex) {
		switch(propertyIndex) {
		case 0:
			return htmlAnswer;
		case 1:
			// The two error fields return p.NullSkip in place of null, while htmlAnswer at index 0
			// is returned as it is, even when null.
			return errorCode != null ? errorCode : p.NullSkip;
		case 2:
			return errorMessage != null ? errorMessage : p.NullSkip;
		default:
			return null;
		}
	}

	/**
	 * Must equal the number of indexes handled in getProperty and getPropertyInfo.
	 */
	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {
		switch(propertyIndex) {
		case 0:
			info.e = n.STRING_CLASS;
			info.a = "htmlAnswer";
			info.b = "";
			break;
		case 1:
			info.e = n.STRING_CLASS;
			info.a = "errorCode";
			info.b = "";
			break;
		case 2:
			info.e = n.STRING_CLASS;
			info.a = "errorMessage";
			info.b = "";
			break;
		default:
			break;
		}
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setHtmlAnswer(String htmlAnswer) {
		this.htmlAnswer = htmlAnswer;
	}

	/**
	 * Both arguments are ignored, so values change only through the constructor and the setters.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
