/*
 * Holds a two-letter country code and a two-letter language code, and maps them to and from the
 * web-service object model through the g interface. The (Object, envelope) constructor copies each
 * field out of the incoming object. getProperty, getPropertyCount and getPropertyInfo expose the
 * same two fields at indexes 0 and 1 for serialization, so both sides must keep the same index
 * order and names.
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

public class MobileContext extends a_2 implements Serializable, g {
	private String countryAlpha2;
	private String languageAlpha2;

	public MobileContext() {		
	}

	/**
	 * A null wsObject leaves both fields null.
	 */
	public MobileContext(Object wsObject, ExtendedSoapSerializationEnvelope envelope) {		
		if (wsObject == null) {
			return;
		}
		o so = (o) (a_2) wsObject;
		// A field is set only when so.c returns true for its key. A p value is taken as its
		// toString text, a String is used as is, and any other type leaves the field null.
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
		if (so.c("languageAlpha2")) {
			Object diffObj = so.a("languageAlpha2");
			if (diffObj != null && diffObj.getClass().equals(p.class)) {
				p primitive = (p)diffObj;
				if (primitive.toString() != null) {
					languageAlpha2 = primitive.toString();
				}
			} else if (diffObj != null && diffObj instanceof String){
				languageAlpha2 = (String)diffObj;
			}
		}
	}

	public String getCountryAlpha2() {
		return countryAlpha2;
	}

	public String getLanguageAlpha2() {
		return languageAlpha2;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return countryAlpha2;
		}
		if (index == 1) {
			return languageAlpha2;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, n info) {
		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "countryAlpha2";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "languageAlpha2";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	public void setLanguageAlpha2(String languageAlpha2) {
		this.languageAlpha2 = languageAlpha2;
	}

}
