/*
 * Pairs a ReceiptIdentifier with a RetailerPOSTransactionIdentifier as a request object with two
 * properties. The constructor accepts each child under either a capitalized or a lower-camel name,
 * and prefers the capitalized one when both are present. It leaves building each child to
 * envelope.get with the target class. On output, index 0 is the receipt identifier and index 1 the
 * transaction identifier, each replaced by p.NullSkip when unset. getPropertyInfo names both in
 * the capitalized form.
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
public class ShoppingCancelTokenRequest extends a_2 implements Serializable, g {
	private ReceiptIdentifier receiptIdentifier;
	private RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier;
	
	public ShoppingCancelTokenRequest() {}
	
	@SuppressWarnings("unchecked")
	public ShoppingCancelTokenRequest (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		
		o object = (o)soapObject;
		
		if (object.c("ReceiptIdentifier") || object.c("receiptIdentifier")) {
			// c is checked again to pick the spelling. For example, if only "receiptIdentifier" is
			// present, the lower-camel entry is read.
			Object property = object.c("ReceiptIdentifier") ? object.a("ReceiptIdentifier") : object.a("receiptIdentifier");
			// The cast means envelope.get must return a ReceiptIdentifier or null; any other type
			// throws ClassCastException.
			this.receiptIdentifier = (ReceiptIdentifier)envelope.get(property, ReceiptIdentifier.class);
		}
		
		if (object.c("RetailerPOSTransactionIdentifier") || object.c("retailerPOSTransactionIdentifier")) {
			Object property = object.c("RetailerPOSTransactionIdentifier") ? object.a("RetailerPOSTransactionIdentifier") : object.a("retailerPOSTransactionIdentifier");
			// The same spelling choice as above, with the capitalized name taking precedence.
			this.retailerPOSTransactionIdentifier = (RetailerPOSTransactionIdentifier)envelope.get(property, RetailerPOSTransactionIdentifier.class);
		}
	}

	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0:
			// The order here must match getPropertyInfo, which names index 0 "ReceiptIdentifier"
			// and index 1 "RetailerPOSTransactionIdentifier".
			return this.receiptIdentifier != null ? this.receiptIdentifier : p.NullSkip; 
		case 1:
			return this.retailerPOSTransactionIdentifier != null ? this.retailerPOSTransactionIdentifier : p.NullSkip; 
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// There is no default case, so info is left unchanged for any index other than 0 or 1.
		switch (index) {
		case 0:
			info.e = ReceiptIdentifier.class;
			info.a = "ReceiptIdentifier";
			info.b = "";
			break;

		case 1:
			info.e = RetailerPOSTransactionIdentifier.class;
			info.a = "RetailerPOSTransactionIdentifier";
			info.b = "";
			break;
		}
	}
	
	public ReceiptIdentifier getReceiptIdentifier() {
		return receiptIdentifier;
	}
	
	public RetailerPOSTransactionIdentifier getRetailerPOSTransactionIdentifier() {
		return retailerPOSTransactionIdentifier;
	}

	@Override
	public void setProperty(int index, Object value) {}
	
	public void setReceiptIdentifier(ReceiptIdentifier receiptIdentifier) {
		this.receiptIdentifier = receiptIdentifier;
	}
	
	public void setRetailerPOSTransactionIdentifier(RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier) {
		this.retailerPOSTransactionIdentifier = retailerPOSTransactionIdentifier;
	}
}
