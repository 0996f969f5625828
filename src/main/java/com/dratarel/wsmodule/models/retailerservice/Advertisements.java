/*
 * Keeps an ordered list of Advertisement objects. The list can be built from a soap object,
 * written to and read from an Android parcel, and serialised back with every element named
 * advertisement.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Advertisements extends Vector<Advertisement> implements Parcelable, g {
	public Advertisements() {
	}
	
	/**
	 * Only children that are a_2 instances are converted with envelope.get and added, in child
	 * order. Null or other children are dropped.
	 */
	public Advertisements(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if(properties == null) {
			return;
		}
		o soapObject = (o)properties;
		
		int numberOfAdvertisements = soapObject.getPropertyCount();
		for(int i=0; i < numberOfAdvertisements; i++) {
			Object tmp = soapObject.getProperty(i);
			if(tmp != null && tmp instanceof a_2) {
				this.add((Advertisement)envelope.get((a_2)soapObject.getProperty(i), Advertisement.class));
			}
		}
	}
	
	/* Parcelable Implementation */
	public static final Parcelable.Creator<Advertisements> CREATOR = new Parcelable.Creator<Advertisements>() {
        public Advertisements createFromParcel(Parcel in) {
            return new Advertisements(in);
        }

        public Advertisements[] newArray(int size) {
            return new Advertisements[size];
        }
    };

    protected Advertisements(Parcel in) {
    	// readList appends the elements that writeList wrote in writeToParcel. It uses the
    	// Advertisement class loader so each Parcelable element can be recreated through its
    	// CREATOR.
    	in.readList(this, Advertisement.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeList(this);
    }
    
	@Override
	public Object getProperty(int index) {
		// Returns the stored element as is, including null, and throws for an index outside 0 to
		// size minus one.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "advertisement";
		info.e = Advertisement.class;
		info.b = "";
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}
}
