/*
 * Describes one property by a name and a required flag. It can be read from a parsed soap object,
 * written by position for serialization, and moved through an Android Parcel. The soap constructor
 * and getPropertyInfo share the two key constants, so renaming a key changes reading and writing
 * together. The Parcel constructor and writeToParcel must handle the fields in the same order.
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
import org.a.a.p;

public class UserWritableProperty extends a_2 implements Parcelable, g {

	public static final Parcelable.Creator<UserWritableProperty> CREATOR= new Parcelable.Creator<UserWritableProperty>() {
		public UserWritableProperty createFromParcel(Parcel in) {
			return new UserWritableProperty(in);
		}

		public UserWritableProperty[] newArray(int size) {
			return new UserWritableProperty[size];
		}

	};
	/**
	 * Shared by the soap constructor and getPropertyInfo so the element names used for reading and
	 * writing cannot drift apart.
	 */
	private static final String PROPERTY_NAME_SOAP_KEY = "propertyName";
	private static final String REQUIRED_SOAP_KEY = "required";
	private String propertyName;
	private Boolean required;

	public UserWritableProperty(){}

	public UserWritableProperty(Parcel in){
		propertyName = in.readString();
		// Reads in the order writeToParcel writes, string first and then the Boolean; readValue
		// returns null when a null was written.
		required = (Boolean)in.readValue(Boolean.class.getClassLoader());
	}

	UserWritableProperty(Object soap, ExtendedSoapSerializationEnvelope _envelope){
		if(soap==null) return;
		o _soap = (o) soap;
		if(_soap.c(PROPERTY_NAME_SOAP_KEY)){
			// propertyName is taken directly from _soap.b, without the class check used for
			// required.
			propertyName = _soap.b(PROPERTY_NAME_SOAP_KEY);
		}
		if(_soap.c(REQUIRED_SOAP_KEY)){
			Object obj = _soap.a(REQUIRED_SOAP_KEY);
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					required = Boolean.valueOf(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean){
				required=(Boolean)obj;
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object getProperty(int pos) {
		// Index 0 is propertyName and index 1 is required, matching getPropertyInfo. Other indexes
		// return null.
		switch(pos){
		case 0:
			return propertyName;
		case 1:
			return required;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int pos, Hashtable properties, n info) {
		switch(pos){
		case 0:
			info.e=n.STRING_CLASS;
			info.a=PROPERTY_NAME_SOAP_KEY;
			info.b="";
			break;
		case 1:
			info.e=n.BOOLEAN_CLASS;
			info.a=REQUIRED_SOAP_KEY;
			info.b="";
			break;
		}
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Boolean getRequired() {
		return required;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// writeValue accepts a null required, so an unset flag comes back as null after a round
		// trip.
		parcel.writeString(this.propertyName);
		parcel.writeValue(this.required);
	}
}
