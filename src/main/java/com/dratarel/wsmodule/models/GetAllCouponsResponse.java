/*
 * Wraps a single Coupons list read from the "desiredCoupons" key of an o, leaving element
 * conversion to the Coupons constructor and the envelope.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class GetAllCouponsResponse implements g{
	
private static final String DESIRED_COUPONS_SOAP_KEY = "desiredCoupons";
	
	private Coupons coupons;
    public Coupons getCoupons() { return coupons; }
    public void setCoupons(Coupons coupons) { this.coupons = coupons; }

	public GetAllCouponsResponse() {
		super();
	}
	
	/**
	 * When object is null or the key is absent, coupons stays null.
	 */
	GetAllCouponsResponse(Object object, ExtendedSoapSerializationEnvelope envelope) {
		if (object == null) {return;}
		
		o soapObject = (o) object;
		
		if(soapObject.c(DESIRED_COUPONS_SOAP_KEY)){
			this.coupons = new Coupons(soapObject.a(DESIRED_COUPONS_SOAP_KEY), envelope);
		}
	}

	/**
	 * Every index returns the same coupons list, since only one property exists.
	 */
	@Override
	public Object getProperty(int index) {
		return coupons;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// info is filled the same way for every index, naming the list type and its key.
		info.e = Coupons.class;
		info.a = DESIRED_COUPONS_SOAP_KEY;
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	    
	}

}
