/*
 * Holds a list of UserWritableProperty items that can be built from a parsed soap object, exposed
 * by index under the element name item, and passed through an Android Parcel. writeToParcel writes
 * the list with writeList and the Parcel constructor reads it back with readList, so both sides
 * must keep the same list form. CREATOR hands the Parcel constructor to the framework.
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

public class UserWritableProperties extends Vector<UserWritableProperty> implements Parcelable, g{

	public static final Parcelable.Creator<UserWritableProperties> CREATOR= new Parcelable.Creator<UserWritableProperties>() {
		public UserWritableProperties createFromParcel(Parcel in) {
			return new UserWritableProperties(in);
		}

		public UserWritableProperties[] newArray(int size) {
			return new UserWritableProperties[size];
		}

	};
	public UserWritableProperties(){}

	public UserWritableProperties(Parcel in){
		// readList appends to this list, which is still empty here, so the result holds only the
		// items read from the parcel.
		in.readList(this, UserWritableProperties.class.getClassLoader());
	}

	@SuppressWarnings("unchecked")
	UserWritableProperties(Object soap, ExtendedSoapSerializationEnvelope _envelope){
		if(soap==null) return;
		o _soap = (o) soap;
		int cnt = _soap.getPropertyCount();
		// Children that are null or not a_2 instances are skipped, and the rest are converted by
		// _envelope.get into UserWritableProperty.
		for(int i =0; i<cnt;i++)
		{
			Object obj = _soap.getProperty(i);
			if(obj!= null && obj instanceof a_2){
				this.add(((UserWritableProperty)_envelope.get((a_2)obj, UserWritableProperty.class)));
			}
		}

	}

	public int describeContents() {
		// Returns 0 because nothing written here is a file descriptor.
		return 0;
	}

	@Override
	public Object getProperty(int pos) {
		return this.get(pos);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// The same name, item, applies at every index because all elements share one type.
		info.a="item";
		info.e=UserWritableProperty.class;
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeList(this);
	}
}
