/*
 * Carries one Boolean successful flag that can be built from a SOAP-side object, written to and
 * restored from an Android Parcel, and handed to ksoap as a single boolean property. The Parcel
 * constructor reads back exactly the one value that writeToParcel writes, so the two must change
 * together.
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

public class Acknowledge extends a_2 implements Parcelable, g {
	
	private static final String SUCCESSFUL_SOAP_KEY = "successful";
	/**
	 * Android uses this to rebuild instances from a Parcel through the protected Parcel
	 * constructor, and to create arrays of them.
	 */
	public static final Parcelable.Creator<Acknowledge> CREATOR = new Parcelable.Creator<Acknowledge>() {
		public Acknowledge createFromParcel(Parcel parcel) {
			return new Acknowledge(parcel);
		}

		public Acknowledge[] newArray(int size) {
			return new Acknowledge[size];
		}
	};
	private Boolean successful;

	public Acknowledge() {

	}
	protected Acknowledge(Parcel parcel) {
		// readValue restores a null written by writeValue, so an unset flag survives the round
		// trip as null.
		successful = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
	}

	public Acknowledge(Object jaxbSoapObject,
			ExtendedSoapSerializationEnvelope env) {
		if (jaxbSoapObject == null)
			return;
		
		o source = (o) jaxbSoapObject;

		if (source.c(Acknowledge.SUCCESSFUL_SOAP_KEY))
			this.successful = Boolean.valueOf(source.b(Acknowledge.SUCCESSFUL_SOAP_KEY));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Boolean getSuccessful() {
		return successful;
	}
	public void setSuccessful(Boolean successful) {
		this.successful = successful;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(successful);
	}
	
	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public Object getProperty(int index)
	{

		// The index is not checked; every index returns the flag.
		return this.successful;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable ht, n info) {

		info.e = n.BOOLEAN_CLASS;
		info.a = "successful";
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
