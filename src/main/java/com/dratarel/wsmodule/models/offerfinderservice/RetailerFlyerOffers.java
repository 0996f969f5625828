/*
 * Holds a list of RetailerFlyerOffer items built from the children of an o object and exposes them
 * through index-based property calls, where each index is a list position. The whole list can also
 * pass through a Parcel.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerFlyerOffers extends Vector<RetailerFlyerOffer> implements Parcelable, g  {

    public RetailerFlyerOffers() {}

    /**
     * Walks children 0 to propertyCount-1 and keeps only those of class a_2, converting each
     * through envelope.get. Null children and children of other classes are skipped, so the list
     * can be shorter than propertyCount, and a null source gives an empty list.
     */
    public RetailerFlyerOffers(Object soapobject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapobject == null)
            return;
        o inputObject = (o)soapobject;
        int propertyCount = inputObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            if (inputObject.getProperty(i) != null && (inputObject.getProperty(i) instanceof a_2))
                this.add((RetailerFlyerOffer)envelope.get(inputObject.getProperty(i), RetailerFlyerOffer.class));
        }
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * Delegates to Vector.get, so an index outside 0 to size()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getProperty(int paramInt) {
        return get(paramInt);
    }

    public void setProperty(int paramInt, Object paramObject){

    }
    /**
     * Every index gets the same descriptor, because all elements share one name and type.
     */
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo){
        paramPropertyInfo.a = "retailerFlyerOffer";
        paramPropertyInfo.e = RetailerFlyerOffer.class;
        paramPropertyInfo.b = "";
    }

    /**
     * readList appends into this new, empty list and rebuilds each element with
     * RetailerFlyerOffer's class loader.
     */
    protected RetailerFlyerOffers(Parcel in) {
        in.readList(this, RetailerFlyerOffer.class.getClassLoader());
    }

    public static final Creator<RetailerFlyerOffers> CREATOR = new Creator<RetailerFlyerOffers>() {
        @Override
        public RetailerFlyerOffers createFromParcel(Parcel in) {
            return new RetailerFlyerOffers(in);
        }

        @Override
        public RetailerFlyerOffers[] newArray(int size) {
            return new RetailerFlyerOffers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }
}
