/*
 * Holds one metadata entry: a string key, a string value and an optional retailer country id. The
 * public constructor fills the fields by name from an incoming object. getProperty and
 * getPropertyInfo expose them as three indexed properties, in the order retailerCountryId, key,
 * value.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MetaDataElement extends a_2 implements Serializable, g {
	
	private String key;
	private String value;
	private Integer retailerCountryId;

	public MetaDataElement() {
	}

	public MetaDataElement(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) return;
		// Both casts must succeed, or a ClassCastException is thrown before any field is read.
		o innerObject = (o) (a_2) soapObject;

		// Integer.valueOf parses the p text, so "7" gives 7 and "x7" throws NumberFormatException.
		// An Integer is kept as it is, and any other type leaves the field null.
		if (innerObject.c("retailerCountryId")) {
			Object rci = innerObject.a("retailerCountryId");
			if (rci != null && rci.getClass().equals(p.class)) {
				p sj = (p) rci;
				if (sj.toString() != null) {
					this.retailerCountryId = Integer.valueOf(sj.toString());
				}
			} else if (rci != null && rci instanceof Integer) {
				this.retailerCountryId = (Integer) rci;
			}
		}

		// Key and value take the p text unchanged or an existing String. An absent name or any
		// other type leaves that field null.
		if (innerObject.c("key")) {
			Object keyObject = innerObject.a("key");
			if (keyObject != null && keyObject.getClass().equals(p.class)) {
				p sj = (p) keyObject;
				if (sj.toString() != null) {
					this.key = sj.toString();
				}
			} else if (keyObject != null && keyObject instanceof String) {
				this.key = (String) keyObject;
			}
		}

		if (innerObject.c("value")) {
			Object valueObject = innerObject.a("value");
			if (valueObject != null && valueObject.getClass().equals(p.class)) {
				p sj = (p) valueObject;
				if (sj.toString() != null) {
					this.value = sj.toString();
				}
			} else if (valueObject != null && valueObject instanceof String) {
				this.value = (String) valueObject;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Null fields are returned as null, not replaced by p.NullSkip. Indexes 0, 1 and 2 must
		// stay aligned with getPropertyInfo.
		if (index == 0) {
			return retailerCountryId;
		}
		if (index == 1) {
			return key;
		}
		if (index == 2) {
			return value;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable hash, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "retailerCountryId";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "key";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.STRING_CLASS;
			info.a = "value";
			info.b = "";
		}
	}

	@Override
	public void setProperty(@SuppressWarnings("unused") int index, @SuppressWarnings("unused") Object value) {
	}
	
	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}
	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	public void setRetailerCountryId(Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
