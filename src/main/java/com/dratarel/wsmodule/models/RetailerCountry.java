/*
 * Carries a retailer's id, name, two-letter country code and logo image id, read from a
 * web-service object and exposed to the serializer as four indexed properties. The constructor
 * reads each field by its key. getProperty, getPropertyInfo and getPropertyCount must agree on the
 * order id, retailerName, countryAlpha2, logoImageId at indexes 0 to 3. OfferFinderRetailerCountry
 * extends this class and appends its own property after these four, so changing the count shifts
 * that index.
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

public class RetailerCountry extends a_2 implements Serializable, g {
	private Integer id;
	private String retailerName;
	private String countryAlpha2;
	private Integer logoImageId;

	public RetailerCountry() {		
	}

	public RetailerCountry(Object wsObject, ExtendedSoapSerializationEnvelope envelope) {		
		if (wsObject == null) {
			return;
		}
		o so = (o) (a_2) wsObject;
		// Integer fields accept either a p value, parsed from its text with Integer.parseInt, or
		// an Integer used as is. Text such as "12a" makes parseInt throw NumberFormatException,
		// and any other type leaves the field null.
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
		// String fields take a p value's text or a String; anything else leaves them null.
		if (so.c("retailerName")) {
			Object diffObj = so.a("retailerName");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					retailerName = primitive.toString();
				}
			} else if (diffObj != null && diffObj instanceof String){
				retailerName = (String)diffObj;
			}
		}
		if (so.c("countryAlpha2")) {
			Object diffObj = so.a("countryAlpha2");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					countryAlpha2 = primitive.toString();
				}
			} else if (diffObj != null && diffObj instanceof String){
				countryAlpha2 = (String)diffObj;
			}
		}
		if (so.c("logoImageId")) {
			Object diffObj = so.a("logoImageId");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					logoImageId = Integer.parseInt(primitive.toString());
				}
			} else if (diffObj != null && diffObj instanceof Integer){
				logoImageId = (Integer)diffObj;
			}
		}
	}

	public String getCountryAlpha2() {
		return countryAlpha2;
	}

	public Integer getId() {
		return id;
	}
	
	public Integer getLogoImageId() {
		return logoImageId;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return id;
		}
		if (index == 1) {
			// Null strings come back as p.NullSkip instead of null, while null integers at indexes
			// 0 and 3 are returned as null.
			return retailerName != null ? retailerName : p.NullSkip;
		}
		if (index == 2) {
			return countryAlpha2 != null ? countryAlpha2 : p.NullSkip;
		}
		if (index == 3) {
			return logoImageId;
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
		// An index outside 0 to 3 sets nothing on info.
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "retailerName";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.STRING_CLASS;
			info.a = "countryAlpha2";
			info.b = "";
		}
		if (index == 3) {
			info.e = n.INTEGER_CLASS;
			info.a = "logoImageId";
			info.b = "";
		}
	}

	public String getRetailerName() {
		return retailerName;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setLogoImageId(Integer logoImageId) {
		this.logoImageId = logoImageId;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

}
