/*
 * Holds one articleName string, read from a SOAP-side object, saved to and restored from an
 * Android Parcel, and sent as one string-typed ksoap property. ARTICLE_NAME_SOAP_KEY serves both
 * as the SOAP lookup key and as the ksoap property name, so changing it renames the value in both
 * directions.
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

public class AssignItemToCouponInstanceResponse extends a_2 implements Parcelable, g {

	private static final String ARTICLE_NAME_SOAP_KEY = "articleName";
	public static final Parcelable.Creator<AssignItemToCouponInstanceResponse> CREATOR = new Parcelable.Creator<AssignItemToCouponInstanceResponse>() {
		public AssignItemToCouponInstanceResponse createFromParcel(Parcel parcel) {
			return new AssignItemToCouponInstanceResponse(parcel);
		}

		public AssignItemToCouponInstanceResponse[] newArray(int size) {
			return new AssignItemToCouponInstanceResponse[size];
		}
	};
	private String articleName;

	public AssignItemToCouponInstanceResponse() {
		super();
	}
	public AssignItemToCouponInstanceResponse(Parcel parcel) {
		// readString returns null when null was written, so a missing name comes back as null.
		this.articleName = parcel.readString();
	}

	AssignItemToCouponInstanceResponse(Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env) {
		if (jaxbSoapObject == null)
			return;

		o source = (o) jaxbSoapObject;
		
		if (source.c(AssignItemToCouponInstanceResponse.ARTICLE_NAME_SOAP_KEY))
			this.articleName = source.b(AssignItemToCouponInstanceResponse.ARTICLE_NAME_SOAP_KEY);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.articleName);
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

		// The index is not checked; every index returns articleName.
		return this.articleName;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable ht, n info) {

		info.e = n.STRING_CLASS;
		info.a = ARTICLE_NAME_SOAP_KEY;
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
