/*
 * Holds Capability entries in a Vector that is both Parcelable and indexed for the same
 * serialization as its elements. Entries come in from an envelope's children or from a Parcel, and
 * go out through writeToParcel or getProperty.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Capabilities extends Vector<Capability> implements Parcelable, g {

    protected Capabilities(Parcel in) {
        // Reads back the list that writeToParcel wrote, loading elements with Capability's class
        // loader so the Parcelable entries can be rebuilt.
        in.readList(this, Capability.class.getClassLoader());
    }

    public static final Creator<Capabilities> CREATOR = new Creator<Capabilities>() {
        @Override
        public Capabilities createFromParcel(Parcel in) {
            return new Capabilities(in);
        }

        @Override
        public Capabilities[] newArray(int size) {
            return new Capabilities[size];
        }
    };

    public Capabilities() {
    }

    public Capabilities(Object envelope, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        // A null envelope gives an empty list; children that are not a_2 instances are skipped
        // rather than converted.
        if (envelope == null) return;
        o object = (o) envelope;
        int length = object.getPropertyCount();
        for (int i = 0; i < length; i++) {
            Object property = object.getProperty(i);
            if (property != null && property instanceof a_2) {
                Capability obj = (Capability) soapSerializationEnvelope.get((a_2) object.getProperty(i), Capability.class);
                add(obj);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Every index gets the same name and type, since all entries are Capability.
        propertyInfo.a = "capability";
        propertyInfo.e = Capability.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each Capability through its own writeToParcel, which the Parcel
        // constructor relies on.
        dest.writeList(this);
    }
}
