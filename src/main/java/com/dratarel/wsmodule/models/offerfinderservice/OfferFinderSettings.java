/*
 * Holds a user's offer-finder settings, an email notification flag and a group of retailer country
 * settings, read from a SOAP root object. The two fields are exposed as indexed properties 0 and 1
 * with matching names and types in getPropertyInfo.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class OfferFinderSettings extends a_2 implements Serializable, g {

	public Boolean emailNotificationEnabled;
	public RetailerCountrySettingsGroup retailerCountrySettingsGroup;

	public OfferFinderSettings() {
	}

	public OfferFinderSettings(Object root,
			ExtendedSoapSerializationEnvelope serializationEnvelope) {
		if (root == null) {
			return;
		}
		o soapObject = (o) root;
		if (soapObject.c("emailNotificationEnabled")) {
			Object obj = soapObject.a("emailNotificationEnabled");
			if (obj != null && obj.getClass().equals(p.class)) {
				p j = (p) obj;
				if (j.toString() != null)
					emailNotificationEnabled = Boolean.valueOf(j.toString());
			} else if (obj != null && obj instanceof Boolean) {
				emailNotificationEnabled = (Boolean) obj;
			}
		}
		if (soapObject.c("retailerCountrySettingsGroup")) {
			Object j2 = soapObject.a("retailerCountrySettingsGroup");
			retailerCountrySettingsGroup = new RetailerCountrySettingsGroup(j2,
					serializationEnvelope);
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return emailNotificationEnabled;
		}
		if (index == 1) {
			if (retailerCountrySettingsGroup != null) {
				return retailerCountrySettingsGroup;
			} else {
				return p.NullSkip;
			}
		} else {
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hash, n info) {
		if (index == 0) {
			info.e = n.BOOLEAN_CLASS;
			info.a = "emailNotificationEnabled";
			info.b = "";
		}
		if (index == 1) {
			// retailerCountrySettingsGroup is described with n.VECTOR_CLASS rather than with its
			// own class.
			info.e = n.VECTOR_CLASS;
			info.a = "retailerCountrySettingsGroup";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
