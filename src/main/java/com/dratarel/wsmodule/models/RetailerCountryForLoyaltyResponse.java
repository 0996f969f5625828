/*
 * Holds a retailer's id, name, image id and country code, read from a web-service object whose
 * keys differ from the field names. The key "n" fills retailerName, "liid" fills retailerImageId
 * and "countryCode" fills countryAlpha2. getPropertyInfo reports these same keys at indexes 1 to
 * 3, matching the order in which getProperty returns the fields, so the constructor, getProperty
 * and getPropertyInfo must change together. The no-argument constructor and all accessors are
 * package-private.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerCountryForLoyaltyResponse implements Serializable, g {
	private Integer id;
	private String retailerName;
	private Integer retailerImageId;
	private String countryAlpha2;

	RetailerCountryForLoyaltyResponse() {		
	}

	public RetailerCountryForLoyaltyResponse(Object wsObject, ExtendedSoapSerializationEnvelope envelope) {		
		if (wsObject == null) {
			return;
		}
		// wsObject is cast through a_2 to o, so an object of another type throws
		// ClassCastException. A null wsObject leaves every field null.
		o so = (o) (a_2) wsObject;
		// For id and retailerImageId, a p value is parsed with Integer.parseInt, so non-numeric
		// text throws NumberFormatException. An Integer is used directly, and other types leave
		// the field null.
		if (so.c("id")) {
			Object diffObj = so.a("id");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					id = Integer.parseInt(primitive.toString());
				}
			} else if (diffObj != null && diffObj instanceof Integer){
				id = (Integer)diffObj;
			}
		}
		// retailerName and countryAlpha2 take either a p value's text or a String.
		if (so.c("n")) {
			Object diffObj = so.a("n");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					retailerName = primitive.toString();
				}
			} else if (diffObj != null && diffObj instanceof String){
				retailerName = (String)diffObj;
			}
		}
		if (so.c("liid")) {
			Object diffObj = so.a("liid");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					retailerImageId = Integer.parseInt(primitive.toString());
				}
			} else if (diffObj != null && diffObj instanceof Integer){
				retailerImageId = (Integer)diffObj;
			}
		}
		if (so.c("countryCode")) {
			Object diffObj = so.a("countryCode");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					countryAlpha2 = primitive.toString();
				}
			} else if (diffObj != null && diffObj instanceof String){
				countryAlpha2 = (String)diffObj;
			}
		}
	}

	String getCountryAlpha2() {
		return countryAlpha2;
	}

	Integer getId() {
		return id;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return id;
		}
		// Unlike RetailerCountry, null strings are returned as null, not as p.NullSkip.
		if (index == 1) {
			return retailerName;
		}
		if (index == 2) {
			return retailerImageId;
		}
		if (index == 3) {
			return countryAlpha2;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable table, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "n";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "liid";
			info.b = "";
		}
		if (index == 3) {
			info.e = n.STRING_CLASS;
			info.a = "countryCode";
			info.b = "";
		}
	}

	Integer getRetailerImageId() {
		return retailerImageId;
	}

	String getRetailerName() {
		return retailerName;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	void setId(Integer id) {
		this.id = id;
	}

	void setRetailerImageId(Integer retailerImageId) {
		this.retailerImageId = retailerImageId;
	}

	void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

}
