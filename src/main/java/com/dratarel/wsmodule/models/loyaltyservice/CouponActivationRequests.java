/*
 * A Vector of CouponActivationRequest that ksoap sees as a list of elements, each named
 * "loyaltyCouponActivationRequest". It is either filled from a SOAP-side object, where each a_2
 * child is passed to env.get with CouponActivationRequest.class, or built empty and filled with
 * add.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class CouponActivationRequests extends Vector<CouponActivationRequest> implements g {

	public CouponActivationRequests() {
		super();
	}

	public CouponActivationRequests(Object jaxbSoapObject, 
			ExtendedSoapSerializationEnvelope env) {

		if (jaxbSoapObject == null)
			return;
		
		o source = (o) jaxbSoapObject;

		// Null entries and entries that are not a_2 are skipped, so size() can be less than the
		// source's property count.
		for (int i = 0, l = source.getPropertyCount(); i < l; i++)
			if(source.getProperty(i) != null && source.getProperty(i) instanceof a_2)
				this.add((CouponActivationRequest)env.get((a_2)source.getProperty(i), CouponActivationRequest.class));

	}

	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable ht, n info) {

		// The same name and type are given for every index.
		info.a = "loyaltyCouponActivationRequest";
		info.e = CouponActivationRequest.class;
		info.b = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
	@Override
	public Object getProperty(int index)
	{
		// A null element is sent as p.NullNilElement instead of null, so each index below size()
		// still yields a value. For example, a vector holding a request and a null gives two
		// properties.
		return this.get(index) != null ? this.get(index) : p.NullNilElement;
	} 

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
