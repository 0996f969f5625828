/*
 * Holds one pair of strings, a key and a value, and exposes them through the indexed getProperty
 * and getPropertyInfo methods of interface g. The package-private constructor fills both fields
 * from a received o. For each named entry it accepts either a p, whose toString text is taken, or
 * a plain String. An absent entry leaves its field null. Index 0 is always "key" and index 1 is
 * always "value", both typed n.STRING_CLASS.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ReceiptCustomField extends a_2 implements Serializable, g {
	private String key;
	private String value;
	
	public ReceiptCustomField() {}
	
	ReceiptCustomField (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{		
		if (soapObject == null)
			return;
		
		// The cast needs soapObject to be an o; any other non-null type throws ClassCastException
		// here.
		o object = (o)soapObject;
		
		if (object.c("key")) {
			Object property = object.a("key");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.key = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.key = (String)property;
			}
		}
		if (object.c("value")) {
			Object property = object.a("value");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.value = primitive.toString();
			} else if (property != null && property instanceof String) {
				this.value = (String)property;
			}
		}
		
	}
	
	public String getKey() {
		return key;
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			// An unset field is returned as p.NullSkip, never as null. Any index other than 0 or 1
			// falls through to null.
			return this.key != null ? this.key : p.NullSkip; 
		case 1:
			return this.value != null ? this.value : p.NullSkip; 
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch(index)
        {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "key";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "value";
                info.b = "";
                break;
            default:
                break;
        }
		
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * Left empty: incoming values are taken only through the constructor and the setters.
	 */
	@Override
	public void setProperty(int index, Object value) {
		
	}

	public void setValue(String value) {
		this.value = value;
	}

}
