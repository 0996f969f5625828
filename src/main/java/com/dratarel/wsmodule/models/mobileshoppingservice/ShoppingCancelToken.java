/*
 * Carries a cancel token string with its creation time and expiry, read from three named entries
 * and sent as three indexed properties. The constructor reads "created" and "validTill" through
 * Helper.ConvertFromWebService when they arrive as p text, or keeps them when they are already
 * Dates. It reads "token" as a string. Output order is 0 created, 1 validTill, 2 token.
 * getPropertyInfo declares all three as n.STRING_CLASS, while getProperty returns the Date objects
 * themselves for the first two.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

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

@SuppressWarnings("serial")
public class ShoppingCancelToken extends a_2 implements Serializable, g {
	private Date created;
	private Date validTill;
	private String token;
	

	public ShoppingCancelToken() {}
	
	@SuppressWarnings("unchecked")
	public ShoppingCancelToken (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		
		o object = (o)soapObject;
		
		if (object.c("created")) {
			Object property = object.a("created");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				// The date text is converted by Helper.ConvertFromWebService; validTill below uses
				// the same conversion.
				if(primitive.toString() != null)
					this.created = Helper.ConvertFromWebService(primitive.toString());
			} else if (property != null && property instanceof Date) {
				this.created = (Date)property;
			}
		}
		
		if (object.c("validTill")) {
			Object property = object.a("validTill");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.validTill = Helper.ConvertFromWebService(primitive.toString());
			} else if (property != null && property instanceof Date) {
				this.validTill = (Date)property;
			}
		}
		
		if (object.c("token")) {
			Object property = object.a("token");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.token = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.token = (String)property;
			}
		}
	}

	public Date getCreated() {
		return created;
	}
	
	@Override
	public Object getProperty(int index) {
		// Unset fields are returned as null, not replaced with p.NullSkip as ReceiptTender and
		// ReceiptCustomField do.
		switch(index) {
		case 0:
			return this.created;
		case 1:
			return this.validTill;
		case 2:
			return this.token;
		}
		
		// Any index outside 0 to 2 gives null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch(index)
        {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "created";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "validTill";
                info.b = "";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "token";
                info.b = "";
                break;
            default:
                break;
        }
	}

	public String getToken() {
		return token;
	}

	public Date getValidTill() {
		return validTill;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	@Override
	public void setProperty(int index, Object value) {}

	public void setToken(String token) {
		this.token = token;
	}

	public void setValidTill(Date validTill) {
		this.validTill = validTill;
	}

}
