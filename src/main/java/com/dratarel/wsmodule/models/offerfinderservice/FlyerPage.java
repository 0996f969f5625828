/*
 * Holds one flyer page (index, imageId and its retailerFlyerOffers) and moves it between a SOAP
 * object tree, an indexed property view and an Android Parcel. The SOAP constructor fills the
 * fields from a root object, and getProperty, getPropertyInfo and getPropertyCount expose the same
 * three fields at positions 0 to 2. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds pages through that constructor.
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

public class FlyerPage extends a_2 implements Parcelable, Serializable, g {

    private Integer index;
    private Integer imageId;
    private RetailerFlyerOffers retailerFlyerOffers;

    public FlyerPage() {
    }

    /**
     * Reads index, imageId and retailerFlyerOffers in the order writeToParcel writes them; if one
     * method's order changes without the other, values end up in the wrong fields.
     */
    protected FlyerPage(Parcel in) {
        index = (Integer) in.readValue(Integer.class.getClassLoader());
        imageId = (Integer) in.readValue(Integer.class.getClassLoader());
        retailerFlyerOffers = in.readParcelable(RetailerFlyerOffers.class.getClassLoader());
    }

    /**
     * With a null root every field stays null. A numeric field is read only when soapObject.c
     * reports its name. A p value is parsed from its text, so "7" becomes 7, while non-numeric
     * text makes Integer.parseInt throw NumberFormatException. An Integer is used as is, and any
     * other type leaves the field null.
     */
    FlyerPage(Object root, ExtendedSoapSerializationEnvelope serializationEnvelope) {
        if (root == null) {
            return;
        }
        o soapObject = (o) root;
        if (soapObject.c("index")) {
            Object obj = soapObject.a("index");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null)
                    index = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Integer) {
                index = (Integer) obj;
            }
        }
        if (soapObject.c("imageId")) {
            Object obj = soapObject.a("imageId");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null)
                    imageId = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Integer) {
                imageId = (Integer) obj;
            }
        }
        // The value from soapObject.a is passed to RetailerFlyerOffers with the same envelope,
        // even when that value is null.
        if (soapObject.c("retailerFlyerOffers")) {
            Object j = soapObject.a("retailerFlyerOffers");
            retailerFlyerOffers = new RetailerFlyerOffers(j, serializationEnvelope);
        }
    }

    private RetailerFlyerOffers getRetailerFlyerOffers() {
        return retailerFlyerOffers;
    }

    @SuppressWarnings("unused")
    private void setRetailerFlyerOffers(RetailerFlyerOffers retailerFlyerOffers) {
        this.retailerFlyerOffers = retailerFlyerOffers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getImageId() {
        return imageId;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Positions 0, 1 and 2 map to index, imageId and retailerFlyerOffers, the same layout
     * getPropertyInfo uses; any other position yields null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.index;
        } else if (index == 1) {
            return imageId;
        } else if (index == 2) {
            return retailerFlyerOffers;
        } else {
            return null;
        }
    }

    /**
     * Has to equal the number of positions handled by getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hash, n info) {
        if (index == 0) {
            info.e = n.INTEGER_CLASS;
            info.a = "index";
            info.b = "";
        }
        if (index == 1) {
            info.e = n.INTEGER_CLASS;
            info.a = "imageId";
            info.b = "";
        }
        if (index == 2) {
            // retailerFlyerOffers is described with n.VECTOR_CLASS rather than with its own class.
            info.e = n.VECTOR_CLASS;
            info.a = "retailerFlyerOffers";
            info.b = "";
        }
    }

    @SuppressWarnings("unused")
    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    @SuppressWarnings("unused")
    public void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(index);
        dest.writeValue(imageId);
        dest.writeParcelable(retailerFlyerOffers, flags);
    }

   /**
    * createFromParcel delegates to the protected Parcel constructor, so both depend on the field
    * order of writeToParcel.
    */
   public static final Creator<FlyerPage> CREATOR = new Creator<FlyerPage>() {
        public FlyerPage createFromParcel(Parcel in) {
            return new FlyerPage(in);
        }

        public FlyerPage[] newArray(int size) {
            return (new FlyerPage[size]);
        }

    };
}
