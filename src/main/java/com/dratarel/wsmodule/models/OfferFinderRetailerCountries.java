/*
 * A vector of OfferFinderRetailerCountry, built from a web-service list and serialized back as
 * repeated "retailerCountry" elements. The package-private constructor fills it through the
 * envelope, and the g methods expose each element by position. transform copies the elements into
 * a plain RetailerCountries list, leaving out the retailer offer groups.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class OfferFinderRetailerCountries extends Vector<OfferFinderRetailerCountry> implements g {
	
	public OfferFinderRetailerCountries() {
	}
	
	@SuppressWarnings("unchecked")
	OfferFinderRetailerCountries(Object object, ExtendedSoapSerializationEnvelope envelope) {
		if (object == null) {
			return;
		}
		o so = (o) object;
		int nObjects = so.getPropertyCount();
		Object wsPerson = null;
		// Only entries that are a_2 instances are converted, each through envelope.get with the
		// target class. Other entries are skipped, so the result can have fewer elements than
		// nObjects.
		for (int i = 0; i < nObjects; i++) {
			wsPerson = so.getProperty(i);
			if (wsPerson != null &&  wsPerson instanceof a_2) {	
				OfferFinderRetailerCountry obj = (OfferFinderRetailerCountry)envelope.get((a_2)so.getProperty(i), OfferFinderRetailerCountry.class);
				this.add(obj);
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
	 * Every index gets the same name and type, since all elements are alike.
	 */
	public void getPropertyInfo(int index, Hashtable table, n info) {
		info.a =  "retailerCountry";
		info.e = OfferFinderRetailerCountry.class;
		info.b = "";
	}
	
	public void setProperty(int index, Object value) {
	}
	
	/**
	 * Builds a new RetailerCountry for each element, holding its id, name, country code and logo
	 * id. An empty vector yields an empty list.
	 */
	public RetailerCountries transform() {
		RetailerCountries retailerCountries = new RetailerCountries();
		if (this != null) {
			for (OfferFinderRetailerCountry offerFinderRetailerCountry : this) {
				RetailerCountry retailerCountry = new RetailerCountry();
				retailerCountry.setId(offerFinderRetailerCountry.getId());
				retailerCountry.setRetailerName(offerFinderRetailerCountry.getRetailerName());
				retailerCountry.setCountryAlpha2(offerFinderRetailerCountry.getCountryAlpha2());
				retailerCountry.setLogoImageId(offerFinderRetailerCountry.getLogoImageId());
				retailerCountries.add(retailerCountry);
			}
		}
		return retailerCountries;
	}
}
