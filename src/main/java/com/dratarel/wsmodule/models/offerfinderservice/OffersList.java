/*
 * Holds a list of Offer objects built from a parsed response, converting each child through the
 * envelope, and exposes the elements back by index for serialization.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class OffersList extends Vector<com.dratarel.wsmodule.models.offerfinderservice.Offer> implements g {

	public OffersList() {
		super();
	}

	public OffersList(Object soapObject, ExtendedSoapSerializationEnvelope se) {
		super();
		// A null source leaves the list empty.
		if (soapObject == null) return;

		o soapObj = (o) soapObject;
		int propertyCount = soapObj.getPropertyCount();
		for (int i = 0; i < propertyCount; i++) {
			Object obj = soapObj.getProperty(i);
			// Only a_2 children are converted and added, so other or null children are skipped and
			// the list may be shorter than propertyCount.
			if (obj != null && obj instanceof a_2) {
				this.add((Offer) se.get((a_2) soapObj.getProperty(i), Offer.class));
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
	 * Every index gets the same description, so all elements are written under one name and type.
	 */
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		info.a = "o";
		info.e = Offer.class;
		info.b = "";
	}

	public void setProperty(int index, Object value) {
	}

}
