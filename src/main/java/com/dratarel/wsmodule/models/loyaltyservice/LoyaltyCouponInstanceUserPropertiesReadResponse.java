/*
 * Holds the one additional-properties value returned when coupon instance user properties are
 * read, and carries it in three ways. The package-private constructor builds it from an incoming
 * object by wrapping the entry under LOYALTY_COUPON_INSTANCE_USER_PROPERTIES in an
 * AdditionalProperties. The indexed property methods send it back out as a single property of type
 * AdditionalProperties. As a Parcelable, writeToParcel writes the one field and the Parcel
 * constructor reads it back with AdditionalProperties' class loader.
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

public class LoyaltyCouponInstanceUserPropertiesReadResponse extends a_2 implements Parcelable, g {
	public static final Creator<LoyaltyCouponInstanceUserPropertiesReadResponse> CREATOR = new Creator<LoyaltyCouponInstanceUserPropertiesReadResponse>() {
		public LoyaltyCouponInstanceUserPropertiesReadResponse createFromParcel(Parcel source) {
			return new LoyaltyCouponInstanceUserPropertiesReadResponse(source);
		}

		public LoyaltyCouponInstanceUserPropertiesReadResponse[] newArray(int size) {
			return new LoyaltyCouponInstanceUserPropertiesReadResponse[size];
		}
	};
	
	/**
	 * Serves both as the lookup key on the incoming object and as the property name given by
	 * getPropertyInfo, which keeps reading and writing in step.
	 */
	public static final String LOYALTY_COUPON_INSTANCE_USER_PROPERTIES = "loyaltyCouponInstanceUserProperties";
	
	private AdditionalProperties couponInstanceUserProperties;

	public LoyaltyCouponInstanceUserPropertiesReadResponse() {
	}

	public LoyaltyCouponInstanceUserPropertiesReadResponse(Parcel source) {
		couponInstanceUserProperties = source.readParcelable(AdditionalProperties.class.getClassLoader());
	}
	
	/**
	 * A null obj leaves the field null, and so does soapObject.c returning false for the key.
	 */
	LoyaltyCouponInstanceUserPropertiesReadResponse(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;

		o soapObject = (o) obj;
		
		if (soapObject.c(LOYALTY_COUPON_INSTANCE_USER_PROPERTIES)) {
			couponInstanceUserProperties = new AdditionalProperties(soapObject.a(LOYALTY_COUPON_INSTANCE_USER_PROPERTIES), envelope);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public AdditionalProperties getCouponInstanceUserProperties() {
		return couponInstanceUserProperties;
	}

	public Object getProperty(int index) {
		return couponInstanceUserProperties;
	}

	/**
	 * Only one property exists, so getProperty and getPropertyInfo describe it for whatever index
	 * is passed.
	 */
	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.e = AdditionalProperties.class;
		info.a = LOYALTY_COUPON_INSTANCE_USER_PROPERTIES;
		info.b = "";
	}

	public void setCouponInstanceUserProperties(AdditionalProperties couponInstanceUserProperties) {
		this.couponInstanceUserProperties = couponInstanceUserProperties;
	}

	public void setProperty(int index, Object value) {
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(couponInstanceUserProperties, flags);
	}
}
