/*
 * Extends RetailerCountry with a retailerOfferGroups list, added as one more property after the
 * inherited ones. The constructor lets the superclass read the shared fields first, then reads the
 * list. The property methods pass any index below the superclass count on to RetailerCountry, so
 * the new property sits at the last index.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class OfferFinderRetailerCountry extends RetailerCountry implements Serializable, g {
	private RetailerOfferGroups retailerOfferGroups;

	public OfferFinderRetailerCountry() {		
	}

	OfferFinderRetailerCountry(Object object, ExtendedSoapSerializationEnvelope envelope) {
		super(object, envelope);
		if (object == null) {
			return;
		}
		o so = (o) (a_2) object;
		// The list is built only when so.c returns true for its key; otherwise retailerOfferGroups
		// stays null.
		if (so.c("retailerOfferGroups")) {
			Object d_retailerOfferGroups = so.a("retailerOfferGroups");
			retailerOfferGroups = new RetailerOfferGroups(d_retailerOfferGroups, envelope);
		}
	}

	public Object getProperty(int index) {
		// With RetailerCountry's count of 4, index 4 returns the groups and indexes 0 to 3 go to
		// the superclass.
		if (index == (super.getPropertyCount() + 0)) {
			return retailerOfferGroups;
		}		
		return super.getProperty(index);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int index, Hashtable table, n info) {
		// The superclass call still runs for index 4 but matches none of its branches, so the
		// values set here stay.
		if (index == (super.getPropertyCount() + 0)) {
			info.e = n.VECTOR_CLASS;
			info.a = "retailerOfferGroups";
			info.b = "";
		}
		super.getPropertyInfo(index, table, info);
	}

	public RetailerOfferGroups getRetailerOfferGroups() {
		return retailerOfferGroups;
	}

	public void setProperty(int index, Object value) {
	}

	public void setRetailerOfferGroups(RetailerOfferGroups retailerOfferGroups) {
		this.retailerOfferGroups = retailerOfferGroups;
	}

	/**
	 * Copies the four inherited fields into a new RetailerCountry, dropping the offer groups.
	 */
	public RetailerCountry transform() {
		RetailerCountry retailerCountry = new RetailerCountry();
		if (this != null) {
			retailerCountry.setId(getId());
			retailerCountry.setRetailerName(getRetailerName());
			retailerCountry.setCountryAlpha2(getCountryAlpha2());
			retailerCountry.setLogoImageId(getLogoImageId());
		}
		return retailerCountry;
	}
}
