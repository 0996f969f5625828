/*
 * Holds a list of OfferFinderRetailerCountrySettings built from a parsed response, one element per
 * a_2 child converted through the envelope, and exposes the elements by index for serialization.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerCountrySettingsGroup extends Vector<com.dratarel.wsmodule.models.offerfinderservice.OfferFinderRetailerCountrySettings> implements
		g {

	public RetailerCountrySettingsGroup() {
		super();
	}

	public RetailerCountrySettingsGroup(Object soapObject, ExtendedSoapSerializationEnvelope se) {
		// A null source gives an empty group.
		if (soapObject == null) return;

		o soapObj = (o) soapObject;
		int propertyCount = soapObj.getPropertyCount();
		for (int i = 0; i < propertyCount; i++) {
			Object obj = soapObj.getProperty(i);
			// Children that are null or not a_2 are skipped, so the size can be smaller than
			// propertyCount.
			if (obj != null && obj instanceof a_2) {
				this.add((OfferFinderRetailerCountrySettings) se.get((a_2) soapObj.getProperty(i), OfferFinderRetailerCountrySettings.class));
			}
		}
	}

	/**
	 * An index at or beyond size() makes Vector.get throw ArrayIndexOutOfBoundsException.
	 */
	public Object getProperty(int index) {
		return get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	/**
	 * Each element is described identically, whatever the index.
	 */
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		info.a = "retailerCountrySettings";
		info.e = OfferFinderRetailerCountrySettings.class;
		info.b = "";
	}

	public void setProperty(int index, Object value) {
	}

}
