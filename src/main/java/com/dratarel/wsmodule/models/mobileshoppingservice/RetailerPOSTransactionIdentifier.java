/*
 * Wraps one optional Integer, retailerPOSTransactionId, as an object with a single property. The
 * public constructor reads that entry from a received o, parsing a p's text with Integer.parseInt
 * or keeping an Integer as it is. getProperty returns the field whatever the index.
 * getPropertyInfo likewise gives the same name and type n.INTEGER_CLASS for any index, which
 * matches getPropertyCount of 1.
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
public class RetailerPOSTransactionIdentifier extends a_2 implements Serializable, g {

	private Integer retailerPOSTransactionId;
	
	public RetailerPOSTransactionIdentifier() {}
	
	@SuppressWarnings("unchecked")
	public RetailerPOSTransactionIdentifier (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{		
		if (soapObject == null)
			return;
		
		o object = (o)soapObject;
		
		if (object.c("retailerPOSTransactionId")) {
			Object property = object.a("retailerPOSTransactionId");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				// parseInt accepts an optional sign and digits only. For example, " 42" with a
				// leading space throws NumberFormatException, as does any value beyond Integer
				// range.
				if(primitive.toString() != null)
					this.retailerPOSTransactionId = Integer.parseInt(primitive.toString());
			} else if (property != null && property instanceof Integer) {
				this.retailerPOSTransactionId = (Integer)property;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// An unset id comes back as null, not as p.NullSkip.
		return retailerPOSTransactionId;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// The index is not checked; any index gets this description.
		info.e = n.INTEGER_CLASS;
        info.a = "retailerPOSTransactionId";
        info.b = "";
	}

	public Integer getRetailerPOSTransactionId() {
		return retailerPOSTransactionId;
	}

	@Override
	public void setProperty(int index, Object value) {}

	public void setRetailerPOSTransactionId(Integer retailerPOSTransactionId) {
		this.retailerPOSTransactionId = retailerPOSTransactionId;
	}

}
