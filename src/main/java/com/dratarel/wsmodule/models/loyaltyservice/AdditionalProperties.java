/*
 * A Vector of LoyaltyCouponInstanceUserProperty that can be filled from a SOAP-side object,
 * carried through an Android Parcel as a list, and sent to ksoap with one property per element
 * named "item". The SOAP constructor has package access, so only classes in this package can build
 * it from SOAP data.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class AdditionalProperties extends Vector<LoyaltyCouponInstanceUserProperty> implements Parcelable, g {

	public static final Parcelable.Creator<AdditionalProperties> CREATOR = new Parcelable.Creator<AdditionalProperties>() {
		public AdditionalProperties createFromParcel(Parcel parcel) {
			return new AdditionalProperties(parcel);
		}

		public AdditionalProperties[] newArray(int size) {
			return new AdditionalProperties[size];
		}
	};

	public AdditionalProperties() {
		super();
	}

	public AdditionalProperties(Parcel parcel) {
		// readList appends into this new, empty vector, using the element class's loader. It must
		// read what writeList in writeToParcel wrote.
		parcel.readList(this, LoyaltyCouponInstanceUserProperty.class.getClassLoader());
	}

	AdditionalProperties(Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env) {

		if (jaxbSoapObject == null)
			return;

		o source = (o) jaxbSoapObject;

		// Only non-null a_2 entries are passed to env.get and cast; other entries are skipped, so
		// size() can be less than the source's property count.
		for (int i = 0, l = source.getPropertyCount(); i < l; i++)
			if (source.getProperty(i) != null && source.getProperty(i) instanceof a_2)
				this.add((LoyaltyCouponInstanceUserProperty) env.get((a_2) source.getProperty(i),
						LoyaltyCouponInstanceUserProperty.class));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this);
	}

	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable ht, n info) {

		// The same name and type are given for every index.
		info.a = "item";
		info.e = LoyaltyCouponInstanceUserProperty.class;
		info.b = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
	@Override
	public Object getProperty(int index)
	{
		// Valid indexes run from 0 to size()-1; outside that range Vector.get throws
		// ArrayIndexOutOfBoundsException.
		return this.get(index);
	} 

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
