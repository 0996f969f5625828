/*
 * Extends the base retailer country settings with two properties, homeShop and
 * retailerOfferGroupIds, which are appended after the superclass's properties. The SOAP
 * constructor lets the superclass read the root first and then fills the two fields. getProperty
 * and getPropertyInfo place them at positions computed from super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class OfferFinderRetailerCountrySettings extends AbstractJAXBRetailerCountrySettings implements
		Serializable, g {

	/**
	 * Starts as an empty instance, so it is non-null even when the SOAP root has no
	 * retailerOfferGroupIds entry; homeShop stays null in that case.
	 */
	public RetailerOfferGroupIds retailerOfferGroupIds = new RetailerOfferGroupIds();
	public Shop homeShop;

	public OfferFinderRetailerCountrySettings() {
		super();
	}

	public OfferFinderRetailerCountrySettings(Object root,
			ExtendedSoapSerializationEnvelope serializationEnvelope) {
		super(root, serializationEnvelope);

		if (root == null) {
			return;
		}
		o soapObject = (o) root;
		if (soapObject.c("homeShop")) {
			Object j2 = soapObject.a("homeShop");
			// The child is turned into a Shop by serializationEnvelope.get and cast, so a result
			// of another type throws ClassCastException.
			homeShop = (Shop) serializationEnvelope.get(j2, Shop.class);
		}
		if (soapObject.c("retailerOfferGroupIds")) {
			Object j2 = soapObject.a("retailerOfferGroupIds");
			retailerOfferGroupIds = new RetailerOfferGroupIds(j2,
					serializationEnvelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		int startIndex1 = super.getPropertyCount();
		if (index == startIndex1 + 0) {
			return homeShop;
		}
		if (index == ++startIndex1) {
			return retailerOfferGroupIds;
		}
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// The 2 counts homeShop and retailerOfferGroupIds; it has to match the two offsets handled
		// in getProperty and getPropertyInfo.
		int count = 2;
		return super.getPropertyCount() + count;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hash, n info) {
		int startIndex1 = super.getPropertyCount();
		if (index == startIndex1 + 0) {
			info.e = Shop.class;
			info.a = "homeShop";
			info.b = "";
		}
		if (index == ++startIndex1) {
			info.e = n.VECTOR_CLASS;
			info.a = "retailerOfferGroupIds";
			info.b = "";
		}
		// super.getPropertyInfo is called for every index, including the two positions filled just
		// above.
		super.getPropertyInfo(index, hash, info);
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
