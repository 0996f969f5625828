/*
 * Wraps a single Acknowledge, read under the key "acknowledge" from a SOAP-side object, written to
 * and read from an Android Parcel, and exposed as one ksoap property typed Acknowledge. The nested
 * object is built by its own SOAP constructor and carried by its own Parcelable code, so this
 * class adds no field handling of its own.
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

public class ActivateExternalCouponsResponse extends a_2 implements Parcelable, g {

	private static final String ACKNOWLEDGE_SOAP_KEY = "acknowledge";
	public static final Parcelable.Creator<ActivateExternalCouponsResponse> CREATOR = new Parcelable.Creator<ActivateExternalCouponsResponse>() {
		public ActivateExternalCouponsResponse createFromParcel(Parcel parcel) {
			return new ActivateExternalCouponsResponse(parcel);
		}

		public ActivateExternalCouponsResponse[] newArray(int size) {
			return new ActivateExternalCouponsResponse[size];
		}
	};
	private Acknowledge acknowledge;

	public ActivateExternalCouponsResponse() {
		super();
	}
	protected ActivateExternalCouponsResponse(Parcel parcel) {
		// readParcelable uses Acknowledge's class loader to find Acknowledge.CREATOR. This read
		// must mirror the writeParcelable call in writeToParcel.
		acknowledge = (Acknowledge) parcel.readParcelable(Acknowledge.class.getClassLoader());
	}

	public ActivateExternalCouponsResponse(Object jaxbSoapObject, 
			ExtendedSoapSerializationEnvelope env) {
		if (jaxbSoapObject == null)
			return;

		o source = (o) jaxbSoapObject;
		
		if (source.c(ActivateExternalCouponsResponse.ACKNOWLEDGE_SOAP_KEY))
			this.acknowledge = new Acknowledge(source.a(ActivateExternalCouponsResponse.ACKNOWLEDGE_SOAP_KEY), env);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Acknowledge getAcknowledge() {
		return acknowledge;
	}

	public void setAcknowledge(Acknowledge acknowledge) {
		this.acknowledge = acknowledge;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records a null acknowledge, and readParcelable then returns null.
		dest.writeParcelable(this.acknowledge, flags);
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

		// The index is ignored; the one property is always the nested Acknowledge.
		return this.acknowledge;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable ht, n info) {

		info.e = Acknowledge.class;
		info.a = "acknowledge";
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
