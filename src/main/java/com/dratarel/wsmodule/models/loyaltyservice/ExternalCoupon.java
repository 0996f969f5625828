/*
 * Represents a coupon from an external source as an ICoupon, filled from a SOAP-style object, from
 * a Parcel, or through setters. Twelve fields are shared by three paths. The SOAP constructor
 * reads them by the key constants, getProperty and getPropertyInfo expose them at positions 0 to
 * 11 under the same keys, and writeToParcel and the Parcel constructor copy them in one fixed
 * order. Adding a field means extending all three paths and getPropertyCount together. Two ICoupon
 * answers are fixed: the origin is always EXTERNAL and the headline always null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.CouponOrigin;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.ICoupon;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ExternalCoupon extends a_2 implements ICoupon, g{

    /**
     * Each key names both the wire element read by the SOAP constructor and the property name set
     * in getPropertyInfo. The unit key fills currency, while valueUnit has its own key.
     */
    private static final String COUPON_ID_SOAP_KEY = "couponId";
    private static final String ACTIVATED_ID_SOAP_KEY = "activated";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String VALUE_SOAP_KEY = "value";
    private static final String UNIT_SOAP_KEY = "unit";
    private static final String VALUEUNIT_SOAP_KEY = "valueUnit";
    private static final String DISCOUNT_DESTINATION_SOAP_KEY = "discountDestination";
    private static final String VALID_FROM_SOAP_KEY = "validFrom";
    private static final String VALID_TILL_SOAP_KEY = "validTill";
    private static final String TEXT_SOAP_KEY = "text";
    private static final String AUTOMATIC_ACTIVATED_SOAP_KEY = "automaticActivated";
    private static final String IMAGE_URL_SOAP_KEY = "imageUrl";

    private String couponId;
    private Boolean activated;
    private String title;
    private Integer value;
    private ValueUnit valueUnit;
    private Currency currency;
    private DiscountDestination discountDestination;
    private Date validFrom;
    private Date validTill;
    private String longDescription;
    private Boolean automaticActivated;
    private String imageUrl;

    public ExternalCoupon()
    {
    }

    /**
     * Each key is read only when soapCouponDto.c(key) is true, so absent elements leave their
     * fields null, and a null soapObject leaves every field unset.
     */
    public ExternalCoupon(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if(soapObject == null )
            return;

        o soapCouponDto = (o) soapObject;

        if (soapCouponDto.c(COUPON_ID_SOAP_KEY)) {
            this.setCouponId(soapCouponDto.b(COUPON_ID_SOAP_KEY));
        }
        if (soapCouponDto.c(ACTIVATED_ID_SOAP_KEY)) {
            // Boolean.valueOf gives true only for text equal to "true" ignoring case; anything
            // else, null included, gives false.
            this.setActivated(Boolean.valueOf(soapCouponDto.b(ACTIVATED_ID_SOAP_KEY)));
        }
        if (soapCouponDto.c(TITLE_SOAP_KEY)) {
            this.setTitle(soapCouponDto.b(TITLE_SOAP_KEY));
        }
        if (soapCouponDto.c(VALUE_SOAP_KEY)) {
            // Integer.valueOf throws NumberFormatException for non-numeric or null text, so "10"
            // gives 10 while "10%" fails the whole constructor.
            this.setValue(Integer.valueOf(soapCouponDto.b(VALUE_SOAP_KEY)));
        }
        if(soapCouponDto.c(UNIT_SOAP_KEY)) {
            // The unit element is passed whole, not as text, to the Currency constructor along
            // with the same envelope.
            this.currency = new Currency(soapCouponDto.a(UNIT_SOAP_KEY), envelope);
        }
        if (soapCouponDto.c(VALUEUNIT_SOAP_KEY)) {
            this.setValueUnit(ValueUnit.fromString(soapCouponDto.b(VALUEUNIT_SOAP_KEY)));
        }
        if (soapCouponDto.c(DISCOUNT_DESTINATION_SOAP_KEY)) {
            // Text other than exactly ARTICLE or RECEIPT gives a null destination.
            this.setDiscountDestination(DiscountDestination.fromString(soapCouponDto.b(DISCOUNT_DESTINATION_SOAP_KEY)));
        }
        if (soapCouponDto.c(VALID_FROM_SOAP_KEY)) {
            this.setValidFrom(Helper.ConvertFromWebService(soapCouponDto.b(VALID_FROM_SOAP_KEY)));
        }
        if (soapCouponDto.c(VALID_TILL_SOAP_KEY)) {
            this.setValidTill(Helper.ConvertFromWebService(soapCouponDto.b(VALID_TILL_SOAP_KEY)));
        }
        if (soapCouponDto.c(TEXT_SOAP_KEY)) {
            this.setLongDescription(soapCouponDto.b(TEXT_SOAP_KEY));
        }
        if (soapCouponDto.c(AUTOMATIC_ACTIVATED_SOAP_KEY)) {
            this.setAutomaticActivated(Boolean.valueOf(soapCouponDto.b(AUTOMATIC_ACTIVATED_SOAP_KEY)));
        }
        if (soapCouponDto.c(IMAGE_URL_SOAP_KEY)) {
            this.setImageUrl(soapCouponDto.b(IMAGE_URL_SOAP_KEY));
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side corrupts every field read after the change.
     */
    protected ExternalCoupon(Parcel in) {
        couponId = in.readString();
        activated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        title = in.readString();
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpSelectedRetailerProduct = in.readInt();
        // -1 stands for a null enum, and any other number is an index into values(). Reordering
        // the ValueUnit constants therefore changes how parceled coupons decode, for example a
        // written 1 always reads back as the second declared constant.
        valueUnit = tmpSelectedRetailerProduct == -1 ? null : ValueUnit.values()[tmpSelectedRetailerProduct];
        // Currency travels as a Java-serialized object, unlike the other fields.
        currency = (Currency) in.readSerializable();
        int tmpSelectedRetailerProduct1 = in.readInt();
        discountDestination = tmpSelectedRetailerProduct1 == -1 ? null : DiscountDestination.values()[tmpSelectedRetailerProduct1];
        long tmpdate = in.readLong();
        // -1 stands for a null date, and any other value is milliseconds since the epoch, as
        // written by getTime.
        validFrom = tmpdate == -1 ? null : new Date(tmpdate);
        long tmpdate1 = in.readLong();
        validTill = tmpdate1 == -1 ? null : new Date(tmpdate1);
        longDescription = in.readString();
        automaticActivated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        imageUrl = in.readString();
    }

    public static final Parcelable.Creator<ExternalCoupon> CREATOR = new Parcelable.Creator<ExternalCoupon>() {
        @Override
        public ExternalCoupon createFromParcel(Parcel in) {
            return new ExternalCoupon(in);
        }

        @Override
        public ExternalCoupon[] newArray(int size) {
            return new ExternalCoupon[size];
        }
    };

    public Boolean getActivated() {
        return activated;
    }

    public Boolean getAutomaticActivated() {
        return automaticActivated;
    }

    /**
     * getId and getCouponId return the same couponId.
     */
    @Override
    public String getId() {
        return couponId;
    }

    public String getCouponId()
    {
        return couponId;
    }

    @Override
    public CouponOrigin getCouponOrigin()
    {
        return CouponOrigin.EXTERNAL;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    public DiscountDestination getDiscountDestination()
    {
        return discountDestination;
    }

    /**
     * External coupons carry no headline, so callers of ICoupon must accept null here.
     */
    @Override
    public String getHeadline() {
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getLongDescription() {
        return longDescription;
    }

    @Override
    public Object getProperty(int i) {
        // Positions follow getPropertyInfo, with currency at 4 and valueUnit at 5 placed between
        // value and discountDestination. Values are returned unconverted, enums and Dates
        // included, and indexes outside 0 to 11 return null.
        if(i==0)return couponId;
        else if(i==1)return activated;
        else if(i==2)return title;
        else if(i==3)return value;
        else if(i==4)return currency;
        else if(i==5)return valueUnit;
        else if(i==6)return discountDestination;
        else if(i==7)return validFrom;
        else if(i==8)return validTill;
        else if(i==9)return longDescription;
        else if(i==10)return automaticActivated;
        else if(i==11)return imageUrl;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 12;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if(i==0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = COUPON_ID_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==1) {
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = ACTIVATED_ID_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = TITLE_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==3) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = VALUE_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==4) {
            propertyInfo.e = Currency.class;
            propertyInfo.a = UNIT_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==5) {
            propertyInfo.e = ValueUnit.class;
            propertyInfo.a = VALUEUNIT_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==6) {
            propertyInfo.e = DiscountDestination.class;
            propertyInfo.a = DISCOUNT_DESTINATION_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==7) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = VALID_FROM_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==8) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = VALID_TILL_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==9) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = TEXT_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==10) {
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = AUTOMATIC_ACTIVATED_SOAP_KEY;
            propertyInfo.b = "";
        }
        if(i==11) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = IMAGE_URL_SOAP_KEY;
            propertyInfo.b = "";
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    @Override
    public Date getValidTill() {
        return validTill;
    }

    @Override
    public BigDecimal getValue() {
        // value must be set first, because a null value throws NullPointerException on unboxing. A
        // value of 15 gives BigDecimal 15 with scale 0.
        return BigDecimal.valueOf(value.intValue());
    }

    @Override
    public ValueUnit getValueUnit() {
        return valueUnit;
    }

    public void setActivated(Boolean activated) {this.activated = activated;}

    public void setAutomaticActivated(Boolean automaticActivated) {this.automaticActivated = automaticActivated;}

    public void setCouponId(String couponId) {this.couponId = couponId;}

    public void setDiscountDestination(DiscountDestination discountDestination) {this.discountDestination = discountDestination;}

    public void setImageUrl(String imageUrl) {this.imageUrl = imageUrl;}

    public void setLongDescription(String longDescription) {this.longDescription = longDescription;}

    @Override
    public void setProperty(int i, Object value) {

    }

    public void setTitle(String title) {this.title = title;}

    public void setValidFrom(Date validFrom) {this.validFrom = validFrom;}

    public void setValidTill(Date validTill) {this.validTill = validTill;}

    public void setValue(Integer value) {this.value = value;}

    public void setValueUnit(ValueUnit valueUnit) { this.valueUnit = valueUnit;}


    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enum and date nulls are written as -1, and writeValue keeps the Boolean and Integer
        // fields nullable. The Parcel constructor reads back this exact sequence.
        dest.writeString(couponId);
        dest.writeValue(activated);
        dest.writeString(title);
        dest.writeValue(value);
        dest.writeInt(valueUnit == null ? -1 : valueUnit.ordinal());
        dest.writeSerializable(currency);
        dest.writeInt(discountDestination == null ? -1 : discountDestination.ordinal());
        dest.writeLong(validFrom == null ? -1 : validFrom.getTime());
        dest.writeLong(validTill == null ? -1 : validTill.getTime());
        dest.writeString(longDescription);
        dest.writeValue(automaticActivated);
        dest.writeString(imageUrl);
    }
}
