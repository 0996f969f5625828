/*
 * Wraps one optional Integer receipt id as an object with a single property. The public
 * constructor reads "receiptId" from a received o. It parses a p's text with Integer.parseInt, or
 * keeps a value that is already an Integer. getProperty returns the field for every index, and
 * getPropertyInfo describes it as "receiptId" of type n.INTEGER_CLASS.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

@SuppressWarnings("serial")
public class ReceiptIdentifier extends a_2 implements Serializable, g {

	private Integer receiptId;
	
	public ReceiptIdentifier() {}
	
	@SuppressWarnings("unchecked")
	public ReceiptIdentifier (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{		
		if (soapObject == null)
			return;
		
		o object = (o)soapObject;
		
		if (object.c("receiptId")) {
			Object property = object.a("receiptId");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				// parseInt throws NumberFormatException for text such as "12.0" or "2147483648",
				// which is one past Integer.MAX_VALUE.
				if(primitive.toString() != null)
					this.receiptId = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Integer) {
				this.receiptId = (Integer)property;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// The index is ignored. An unset id is returned as null, not as p.NullSkip.
		return receiptId;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.e = n.INTEGER_CLASS;
        info.a = "receiptId";
        info.b = "";
	}

	public Integer getReceiptId() {
		return receiptId;
	}

	@Override
	public void setProperty(int index, Object value) {}

	public void setReceiptId(Integer receiptId) {
		this.receiptId = receiptId;
	}

}
