/*
 * A vector of RetailerCountry, read from a web-service list through the envelope and written back
 * as repeated "retailerCountry" elements. OfferFinderRetailerCountries.transform also fills it
 * directly through the no-argument constructor.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerCountries extends Vector<RetailerCountry> implements g {
	
	public RetailerCountries() {
	}
	
	@SuppressWarnings("unchecked")
	public RetailerCountries(Object object, ExtendedSoapSerializationEnvelope envelope) {
		if (object == null) {
			return;
		}
		o so = (o) object;
		int nObjects = so.getPropertyCount();
		Object wsPerson = null;
		// Entries that are not a_2 instances are skipped. Each other entry is converted with
		// envelope.get into a RetailerCountry and appended in source order.
		for (int i = 0; i < nObjects; i++) {
			wsPerson = so.getProperty(i);
			if (wsPerson != null &&  wsPerson instanceof a_2) {				
				RetailerCountry retailerCountry = (RetailerCountry)envelope.get((a_2)so.getProperty(i), RetailerCountry.class);
				this.add(retailerCountry);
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
	 * The index is ignored because every element shares one name and type.
	 */
	public void getPropertyInfo(int index, Hashtable table, n info) {
		info.a =  "retailerCountry";
		info.e = RetailerCountry.class;
		info.b = "";
	}
	
	public void setProperty(int index, Object value) {
	}
}
