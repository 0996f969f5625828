/*
 * Models one name/value pair of a coupon instance user property, with both parts held as strings.
 * The package-private constructor fills it from an incoming object and copies each of the two keys
 * only when soapObject.c returns true for that key. The pair goes back out as two indexed string
 * properties, 0 for the name and 1 for the value, with matching getPropertyInfo entries. It also
 * travels between Android components as a Parcelable, where the Parcel constructor must read the
 * strings in the order writeToParcel writes them.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class LoyaltyCouponInstanceUserProperty extends a_2 implements Parcelable, g {

	/**
	 * These keys are used both when reading the incoming object and when naming properties 0 and
	 * 1.
	 */
	private final static String PROPERTY_NAME_SOAP_KEY = "propertyName";
	private final static String PROPERTY_VALUE_ID_SOAP_KEY = "propertyValue";

	private String propertyName;
	private String propertyValue;

	public LoyaltyCouponInstanceUserProperty() {
	}

	protected LoyaltyCouponInstanceUserProperty(Parcel source) {
		propertyName = source.readString();
		propertyValue = source.readString();
	}

	LoyaltyCouponInstanceUserProperty(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		o soapObject = (o) obj;

		// propertyName
		if (soapObject.c(PROPERTY_NAME_SOAP_KEY)) {
			propertyName = soapObject.b(PROPERTY_NAME_SOAP_KEY);
		}
		// propertyValue
		if (soapObject.c(PROPERTY_VALUE_ID_SOAP_KEY)) {
			propertyValue = soapObject.b(PROPERTY_VALUE_ID_SOAP_KEY);
		}
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object getProperty(int index) {
		// Index 0 is the name and 1 the value, matching getPropertyInfo; any other index gives
		// null.
		switch (index) {
			case 0:
				return propertyName;
			case 1:
				return propertyValue;
			default:
				break;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		switch (index) {
		
		case 0:
			info.e = n.STRING_CLASS;
			info.a = PROPERTY_NAME_SOAP_KEY;
			info.b = "";
			break;
			
		case 1:
			info.e = n.STRING_CLASS;
			info.a = PROPERTY_VALUE_ID_SOAP_KEY;
			info.b = "";
			break;
			
		// An index other than 0 or 1 leaves info unchanged.
		default:
			break;
		}
		
	}
	
	public String getPropertyName() {
		return propertyName;
	}
	
	public String getPropertyValue() {
		return propertyValue;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(propertyName);
		dest.writeString(propertyValue);
	}

	public static final Creator<LoyaltyCouponInstanceUserProperty> CREATOR = new Creator<LoyaltyCouponInstanceUserProperty>() {
		public LoyaltyCouponInstanceUserProperty createFromParcel(Parcel source) {
			return new LoyaltyCouponInstanceUserProperty(source);
		}

		public LoyaltyCouponInstanceUserProperty[] newArray(int size) {
			return new LoyaltyCouponInstanceUserProperty[size];
		}
	};
}
