/*
 * Keeps an ordered list of FlyerPage items, filled from the children of a SOAP root object or from
 * a Parcel, and exposes each element as one indexed property. Reading and writing a Parcel use
 * readList and writeList on the list itself, so the element order is kept. CREATOR builds
 * instances through the Parcel constructor.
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

public class FlyerPages extends Vector<FlyerPage> implements Parcelable, g {

    public FlyerPages() {
    }

    /**
     * readList appends the stored FlyerPage elements to this empty list in the order writeList
     * wrote them, loading them with FlyerPage's class loader.
     */
    protected FlyerPages(Parcel in) {
        in.readList(this, FlyerPage.class.getClassLoader());
    }

    FlyerPages(Object root, ExtendedSoapSerializationEnvelope serializationEnvelope) {
        if (root == null) {
            return;
        }
        o soapObject = (o) root;
        int propertyCount = soapObject.getPropertyCount();
        // Children that are null or not a_2 instances are skipped, so three children of which one
        // is a plain value give two pages. Each kept child goes through serializationEnvelope.get,
        // and a result that is not a FlyerPage throws ClassCastException.
        for (int propertyIndex = 0; propertyIndex < propertyCount; propertyIndex++) {
            Object property = soapObject.getProperty(propertyIndex);
            if (property == null || !(property instanceof a_2))
                continue;
            add((FlyerPage) serializationEnvelope.get((a_2) soapObject.getProperty(propertyIndex), FlyerPage.class));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    /**
     * The index is ignored: every position reports the name retailerFlyerPage and the element
     * class FlyerPage.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hash, n info) {
        info.a = "retailerFlyerPage";
        info.e = FlyerPage.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    public static final Creator<FlyerPages> CREATOR = new Creator<FlyerPages>() {
        public FlyerPages createFromParcel(Parcel in) {
            return new FlyerPages(in);
        }

        public FlyerPages[] newArray(int size) {
            return (new FlyerPages[size]);
        }

    };
}
