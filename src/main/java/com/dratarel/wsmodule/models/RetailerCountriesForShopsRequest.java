/*
 * A vector of RetailerCountryForShopsRequest, read from a web-service list and written back
 * through the g methods as repeated elements. The elements are named "retailerCountry", the same
 * element name RetailerCountries uses.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerCountriesForShopsRequest extends Vector<RetailerCountryForShopsRequest> implements g {
	
	public RetailerCountriesForShopsRequest() {
	}
	
	@SuppressWarnings("unchecked")
	public RetailerCountriesForShopsRequest(Object object, ExtendedSoapSerializationEnvelope envelope) {
		if (object == null) {
			return;
		}
		o so = (o) object;
		int nObjects = so.getPropertyCount();
		Object wsPerson = null;
		// Entries that are not a_2 are skipped. Each a_2 entry is converted by envelope.get into a
		// RetailerCountryForShopsRequest and appended in order, so the size can be below nObjects.
		for (int i = 0; i < nObjects; i++) {
			wsPerson = so.getProperty(i);
			if (wsPerson != null &&  wsPerson instanceof a_2) {				
				RetailerCountryForShopsRequest retailerCountryForShopsRequest = (RetailerCountryForShopsRequest)envelope.get((a_2)so.getProperty(i), RetailerCountryForShopsRequest.class);
				this.add(retailerCountryForShopsRequest);
			}
		}
	}
	
	public Object getProperty(int index) {
		return get(index);
	}
	
	public int getPropertyCount() {
		return size();
	}
	
	/**
	 * Every index reports the same name and element type.
	 */
	public void getPropertyInfo(int index, Hashtable table, n info) {
		info.a =  "retailerCountry";
		info.e = RetailerCountryForShopsRequest.class;
		info.b = "";
	}
	
	public void setProperty(int index, Object value) {
	}
}
