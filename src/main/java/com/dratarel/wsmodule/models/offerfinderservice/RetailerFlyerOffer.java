/*
 * Models one flyer offer as an id, a position x/y, a size width/height and an info string, read by
 * key from an o object and written back out through index-based property calls. The constructor
 * fills a field only when its key is present and its value has a handled class, so an absent key
 * leaves that field null. getPropertyCount, getProperty and getPropertyInfo must agree on the same
 * six indexes, 0 to 5, in the same order. The Parcelable half copies the same six fields in a
 * fixed order that writeToParcel and the Parcel constructor share.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerFlyerOffer extends a_2 implements Parcelable, Serializable, g {

    /**
     * Every field is a boxed type, so null can mean the key was absent or its value could not be
     * matched.
     */
    public Integer retailerOfferId;
    public Integer x;
    public Integer y;
    public Integer width;
    public Integer height;
    public String info;

    /**
     * Leaves all six fields null.
     */
    public RetailerFlyerOffer() {}

    public RetailerFlyerOffer(Object soapobject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source gives an object whose fields are all null, the same as the no-argument
        // constructor.
        if (soapobject == null)
            return;
        // The cast has no check before it, so a source of any other class throws
        // ClassCastException.
        o rootSchemeObject = (o)soapobject;
        if (rootSchemeObject.c("retailerOfferId")) {
            Object j = rootSchemeObject.a("retailerOfferId");
            if (j != null) {
                // The class must be exactly p. Its text goes through Integer.parseInt, so "42"
                // gives 42, but text such as "12.5" or "" throws NumberFormatException and aborts
                // the whole constructor.
                if (j.getClass().equals(p.class)) {
                        p j_j  = (p)j;
                        if (j_j.toString() != null)
                            retailerOfferId = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    retailerOfferId = (java.lang.Integer)j;
            }
        }
        // x, y, width and height repeat the retailerOfferId steps exactly: a missing key, a null
        // value or an unmatched class each leave the field null.
        if (rootSchemeObject.c("x")) {
            Object j = rootSchemeObject.a("x");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        x = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    x = (java.lang.Integer)j;
            }
        }
        if (rootSchemeObject.c("y")) {
            Object j = rootSchemeObject.a("y");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        y = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    y = (java.lang.Integer)j;
            }
        }
        if (rootSchemeObject.c("width")) {
            Object j = rootSchemeObject.a("width");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        width = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    width = (java.lang.Integer)j;
            }
        }
        if (rootSchemeObject.c("height")) {
            Object j = rootSchemeObject.a("height");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        height = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    height = (java.lang.Integer)j;
            }
        }
        // Text is kept as the string itself with no parse step, so this field cannot throw
        // NumberFormatException.
        if (rootSchemeObject.c("info")) {
            Object j = rootSchemeObject.a("info");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        info = j_j.toString();
                }
                else if (j instanceof String)
                    info = (java.lang.String)j;
            }
        }
    }

    /**
     * Fixed at 6 to match indexes 0 to 5 in getProperty and getPropertyInfo, so adding a field
     * means changing all three together.
     */
    public int getPropertyCount() {
        return 6;
    }

    /**
     * Returns fields by index in the order retailerOfferId, x, y, width, height, info, and returns
     * null for any index outside 0 to 5.
     */
    public Object getProperty(int paramInt) {
        if (paramInt == 0)
            return retailerOfferId;
        if (paramInt == 1)
            return x;
        if (paramInt == 2)
            return y;
        if (paramInt == 3)
            return width;
        if (paramInt == 4)
            return height;
        // A null info is replaced by p.NullSkip, while the Integer fields return plain null, so
        // info is the only field given that marker.
        if (paramInt == 5) {
            if (info != null)
                return info;
            return p.NullSkip;
        }
        return null;
    }

    public void setProperty(int paramInt, Object paramObject)  {

    }
    /**
     * Puts the type in e and the name in a for the given index, using the same keys the
     * constructor reads, so a field written out can be read back under that key. b is the empty
     * string for every field, and an index outside 0 to 5 leaves the descriptor untouched.
     */
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo){
        if (paramInt == 0) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "retailerOfferId";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 1) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "x";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 2) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "y";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 3) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "width";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 4) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "height";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 5) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "info";
            paramPropertyInfo.b = "";
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, and reordering either side shifts values
     * into the wrong fields. readValue restores a null Integer as null.
     */
    protected RetailerFlyerOffer(Parcel in) {
        retailerOfferId = (Integer) in.readValue(Integer.class.getClassLoader());
        x = (Integer) in.readValue(Integer.class.getClassLoader());
        y = (Integer) in.readValue(Integer.class.getClassLoader());
        width = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        info = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<RetailerFlyerOffer> CREATOR = new Creator<RetailerFlyerOffer>() {
        @Override
        public RetailerFlyerOffer createFromParcel(Parcel in) {
            return new RetailerFlyerOffer(in);
        }

        @Override
        public RetailerFlyerOffer[] newArray(int size) {
            return new RetailerFlyerOffer[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue lets null Integers survive the round trip, and writeString also accepts a null
     * info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(retailerOfferId);
        dest.writeValue(x);
        dest.writeValue(y);
        dest.writeValue(width);
        dest.writeValue(height);
        dest.writeString(info);
    }
}
