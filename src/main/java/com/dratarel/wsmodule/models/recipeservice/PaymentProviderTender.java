/*
 * Holds one payment option record (a provider, a retailer country id, a tender and a user
 * identifier) and moves it between three forms. The package-private constructor fills the fields
 * from a record object received with an envelope. getPropertyCount, getProperty and
 * getPropertyInfo expose the same four fields by index for writing out. writeToParcel, the Parcel
 * constructor and CREATOR copy the record across Android parcels. Both enum fields travel as names
 * in the indexed form but as ordinals in a parcel.
 */
package com.dratarel.wsmodule.models.recipeservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentProviderTender extends a_2 implements Parcelable, Serializable, g {
    private PaymentProvider paymentProvider;
    private Integer retailerCountryId;
    private PaymentTender paymentTender;
    private String userIdentifier;

    public PaymentProviderTender() {
    }

    /**
     * Each field is read only when rec.c returns true for its name; a missing name, a null value
     * or a value of any other type leaves that field null.
     */
    PaymentProviderTender(Object obj, ExtendedSoapSerializationEnvelope env) {
        if (obj == null) {
            return;
        }
        o rec = (o) obj;
        // Values arrive either as SimpleValue wrappers or as plain objects; anything else is ignored
        if(rec.c("paymentProvider")) {
            Object value = rec.a("paymentProvider");
            if (value != null && value.getClass().equals(p.class)) {
                if (value.toString() != null) {
                    paymentProvider = PaymentProvider.fromName(value.toString());
                }
            } else if (value instanceof String) {
                paymentProvider = PaymentProvider.fromName((String) value);
            }
        }
        if(rec.c("retailerCountryId")) {
            Object value = rec.a("retailerCountryId");
            if (value != null && value.getClass().equals(p.class)) {
                if (value.toString() != null) {
                    // parseInt throws NumberFormatException for non-numeric text, so "12" gives 12
                    // but "12a" aborts the whole constructor.
                    retailerCountryId = Integer.parseInt(value.toString());
                }
            } else if (value instanceof Integer) {
                retailerCountryId = (Integer) value;
            }
        }
        if(rec.c("paymentTender")) {
            Object value = rec.a("paymentTender");
            if (value != null && value.getClass().equals(p.class)) {
                if (value.toString() != null) {
                    paymentTender = PaymentTender.fromString(value.toString());
                }
            } else if (value instanceof String) {
                paymentTender = PaymentTender.fromString((String) value);
            }
        }
        if(rec.c("userIdentifier")) {
            Object value = rec.a("userIdentifier");
            if (value != null && value.getClass().equals(p.class)) {
                if (value.toString() != null) {
                    userIdentifier = value.toString();
                }
            } else if (value instanceof String) {
                userIdentifier = (String) value;
            }
        }
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    @Override
    public Object getProperty(int i) {
        // Index order 0 to 3 must match getPropertyInfo. Enums are returned as name() text, and
        // any index outside 0 to 3 gives null.
        switch (i) {
            case 0:
                return paymentProvider == null ? null : paymentProvider.name();
            case 1:
                return retailerCountryId;
            case 2:
                return paymentTender == null ? null : paymentTender.name();
            case 3:
                return userIdentifier;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyDescriptor) {
        // Each case sets e, a and b on the descriptor for the field that getProperty returns at
        // the same index; other indices leave the descriptor untouched.
        switch (i) {
            case 0:
                propertyDescriptor.e = n.STRING_CLASS;
                propertyDescriptor.a = "paymentProvider";
                propertyDescriptor.b = "";
                return;
            case 1:
                propertyDescriptor.e = n.INTEGER_CLASS;
                propertyDescriptor.a = "retailerCountryId";
                propertyDescriptor.b = "";
                return;
            case 2:
                propertyDescriptor.e = n.STRING_CLASS;
                propertyDescriptor.a = "paymentTender";
                propertyDescriptor.b = "";
                return;
            case 3:
                propertyDescriptor.e = n.STRING_CLASS;
                propertyDescriptor.a = "userIdentifier";
                propertyDescriptor.b = "";
                return;
            default:
                return;
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    public void setRetailerCountryId(Integer i) {
        retailerCountryId = i;
    }

    public void setUserIdentifier(String str) {
        userIdentifier = str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly; -1 marks a null enum, since
        // ordinals start at 0.
        dest.writeInt(this.paymentProvider == null ? -1 : this.paymentProvider.ordinal());
        // writeValue, unlike writeInt, can also record a null Integer.
        dest.writeValue(this.retailerCountryId);
        dest.writeInt(this.paymentTender == null ? -1 : this.paymentTender.ordinal());
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(this.userIdentifier);
    }

    protected PaymentProviderTender(Parcel in) {
        int tmpPaymentProvider = in.readInt();
        // The ordinal is looked up in values(), so writer and reader need the same enum constant
        // order; for example, 2 maps to the third declared constant.
        this.paymentProvider = tmpPaymentProvider == -1 ? null : PaymentProvider.values()[tmpPaymentProvider];
        this.retailerCountryId = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpPaymentTender = in.readInt();
        this.paymentTender = tmpPaymentTender == -1 ? null : PaymentTender.values()[tmpPaymentTender];
        this.userIdentifier = in.readString();
    }

    /**
     * Android rebuilds instances from a parcel through this static field, which every Parcelable
     * class must provide.
     */
    public static final Creator<PaymentProviderTender> CREATOR = new Creator<PaymentProviderTender>() {
        @Override
        public PaymentProviderTender createFromParcel(Parcel source) {
            return new PaymentProviderTender(source);
        }

        @Override
        public PaymentProviderTender[] newArray(int size) {
            return new PaymentProviderTender[size];
        }
    };
}
