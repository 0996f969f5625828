/*
 * Coupon model that is filled from a keyed object handed in with an
 * ExtendedSoapSerializationEnvelope, described field by field through indexed property calls, and
 * copied across Android Parcels. The package-private constructor reads up to 25 keys and turns
 * text into strings, numbers, dates, booleans and enums, while nested objects are handed to
 * envelope.get with a target class. getProperty, getPropertyInfo and getPropertyCount share one
 * index order from 0 to 24, so each index must name the same field in all three. writeToParcel and
 * the Parcel constructor must keep the same write and read order. The retailer country is held
 * twice, as a RetailerCountryForLoyaltyResponse and as a RetailerCountry, and the reading
 * constructor and setRetailerCountry each copy one into the other.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.AdditionalProperties;
import com.dratarel.wsmodule.models.loyaltyservice.CouponGroup;
import com.dratarel.wsmodule.models.loyaltyservice.CouponType;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElement;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import com.dratarel.wsmodule.models.loyaltyservice.UserWritableProperties;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * No field has a default value anywhere in the class, so every field stays null until the reading
 * constructor, the Parcel constructor or a setter assigns it. A key that is absent or holds a type
 * the constructor does not handle leaves its field null.
 */
public class Coupon extends a_2 implements ICoupon, Serializable, g {
    /**
     * These key constants are used both by the reading constructor and by getPropertyInfo.
     * Renaming one changes the key read and the key described for that field together.
     */
    private final static String ID_SOAP_KEY = "id";
    private final static String NAME_SOAP_KEY = "n";
    private final static String COUPON_GROUP_SOAP_KEY = "couponGroup";
    private final static String TITLE_SOAP_KEY = "t";
    private final static String HEADLINE_SOAP_KEY = "headline";
    private final static String VALUE_SOAP_KEY = "v";
    private final static String UNIT_SOAP_KEY = "u";

    private final static String VALID_FROM_SOAP_KEY = "vf";
    /**
     * VALID_TO_SOAP_KEY feeds the validTill field, not a field named validTo.
     */
    private final static String VALID_TO_SOAP_KEY = "vt";
    private final static String SMALL_IMAGE_ID_SOAP_KEY = "siid";

    private final static String IS_NEW_SOAP_KEY = "in";
    private final static String ALWAYS_CONSUMABLE_SOAP_KEY = "alwaysConsumable";
    private final static String RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY = "r";

    private final static String LONG_DESCRIPTION_SOAP_KEY = "lt";
    private final static String COUPON_TYPE_SOAP_KEY = "ct";
    private final static String BIG_IMAGE_ID_SOAP_KEY = "biid";
    private final static String RETAILER_SHOP_IDS_SOAP_KEY = "retailerShopIds";
    private final static String DISCOUNT_DESTINATION_SOAP_KEY = "discountDestination";
    private final static String USER_ACTIVATION_ENABLED_SOAP_KEY = "userActivationEnabled";
    private final static String STATUS_SOAP_KEY = "status";
    private final static String META_DATA_ELEMENTS_SOAP_KEY = "metaDataElements";
    private final static String VALUE_UNIT_SOAP_KEY = "valueUnit";
    private final static String ADDITIONAL_PROPERTIES_SOAP_KEY = "additionalProperties";
    private final static String USER_WRITABLE_PROPERTIES_SOAP_KEY = "userWritableProperties";
    private final static String WRITTEN_PROPERTIES_SOAP_KEY = "userWrittenProperties";

    private String id;
    private String name;
    private CouponGroup couponGroup;
    private String title;
    private String headline;

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this coupon.
     */
    @Override
    public Date getValidFrom() {
        return validFrom;
    }

    @Override
    public Date getValidTill() {
        return validTill;
    }

    private Date validFrom;
    private Date validTill;
    /**
     * Set by the reading constructor from the "siid" key and by the Parcel constructor. Its only
     * setter is private, and it is still reported at property index 9.
     */
    @Deprecated
    private Integer siid;

    private Boolean isNew;
    private Boolean alwaysConsumable;

    /**
     * Kept as a BigDecimal but reported as its toString text at index 5. For example, 2.50 is
     * reported as "2.50" with its scale kept.
     */
    private BigDecimal value;
    /**
     * Read from the "u" key through envelope.get, not from a key named currency.
     */
    private Currency currency;

    private String longDescription;
    private CouponType couponType;
    private Integer couponImageId;
    private RetailerShopIds retailerShopIds;
    private DiscountDestination discountDestination;
    private Status status;
    private Boolean userActivationEnabled;
    private MetaDataElements metaDataElements;
    private com.dratarel.wsmodule.models.loyaltyservice.ValueUnit valueUnit;
    private AdditionalProperties additionalProperties;
    private UserWritableProperties userWritableProperties;
    /**
     * Uses the same AdditionalProperties type as additionalProperties, but is read from its own
     * key and reported at index 24 instead of 22.
     */
    private AdditionalProperties userWrittenProperties;
    /**
     * These two fields describe the same retailer in two shapes. The reading constructor builds
     * retailerCountry from this one, and setRetailerCountry rebuilds this one from
     * retailerCountry. Only this field is reported at index 12.
     */
    private RetailerCountryForLoyaltyResponse retailerCountryForLoyalty;
    private RetailerCountry retailerCountry;

    /**
     * Leaves every field null; the setters below are the only way to fill a coupon made this way.
     */
    public Coupon() {
        super();
    }

    /**
     * A null object returns at once and leaves every field null. Any other object is cast to o, so
     * a different type throws ClassCastException before any field is set. Each field is then read
     * only when soap.c returns true for its key. The keys are processed in a fixed order, and any
     * parse exception thrown partway aborts the whole constructor.
     */
    Coupon(Object object, ExtendedSoapSerializationEnvelope envelope) {
        if(object == null)
            return;

        o soap = (o)object;

        // id accepts either a p, whose toString text is used, or an Integer turned into decimal
        // text. For example, 42 becomes "42". Any other value type leaves id null.
        if(soap.c(ID_SOAP_KEY)) {
            Object propertyObject = soap.a(ID_SOAP_KEY);
            // The test is exact class equality, not instanceof, so a subclass of p falls through
            // to the else branch and is kept only if it also passes that branch's type check.
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.id = property.toString();
            } else if(propertyObject != null && propertyObject instanceof Integer) {
                this.id =  propertyObject.toString();
            }
        }
        // name, title, headline and longDescription all follow the same pattern. They take a p's
        // text, or a String as is, and ignore any other type.
        if(soap.c(NAME_SOAP_KEY)) {
            Object propertyObject = soap.a(NAME_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.name = property.toString();
            } else if(propertyObject != null && propertyObject instanceof String)
                this.name =  (String)propertyObject;
        }
        // Nested objects are not type-checked here. envelope.get receives the raw value and the
        // target class, and its result is cast to the field's type.
        if(soap.c(COUPON_GROUP_SOAP_KEY))
            this.couponGroup = (CouponGroup) envelope.get(soap.a(COUPON_GROUP_SOAP_KEY), CouponGroup.class);

        if(soap.c(TITLE_SOAP_KEY)) {
            Object propertyObject = soap.a(TITLE_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.title = property.toString();
            } else if(propertyObject != null && propertyObject instanceof String)
                this.title =  (String)propertyObject;
        }
        if(soap.c(HEADLINE_SOAP_KEY)) {
            Object propertyObject = soap.a(HEADLINE_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.headline = property.toString();
            } else if(propertyObject != null && propertyObject instanceof String)
                this.headline =  (String)propertyObject;
        }
        // new BigDecimal throws NumberFormatException for text it cannot parse, such as "1,5" or
        // an empty string. Text such as "2.50" keeps its scale of 2.
        if(soap.c(VALUE_SOAP_KEY)) {
            Object propertyObject = soap.a(VALUE_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.value = new BigDecimal(property.toString());
            } else if(propertyObject != null && propertyObject instanceof BigDecimal)
                this.value =  (BigDecimal)propertyObject;
        }
        if(soap.c(UNIT_SOAP_KEY))
            this.currency = (Currency) envelope.get(soap.a(UNIT_SOAP_KEY), Currency.class);

        // Date text is turned into a Date by Helper.ConvertFromWebService, and a value that is
        // already a Date is taken as is. validTill below follows the same pattern with the "vt"
        // key.
        if(soap.c(VALID_FROM_SOAP_KEY)) {
            Object propertyObject = soap.a(VALID_FROM_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.validFrom = Helper.ConvertFromWebService(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Date)
                this.validFrom =  (Date)propertyObject;
        }

        if(soap.c(VALID_TO_SOAP_KEY)) {
            Object propertyObject = soap.a(VALID_TO_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.validTill = Helper.ConvertFromWebService(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Date)
                this.validTill =  (Date)propertyObject;
        }

        // Integer.parseInt throws NumberFormatException on text such as "" or "12.0".
        // couponImageId at "biid" follows the same pattern.
        if(soap.c(SMALL_IMAGE_ID_SOAP_KEY)) {
            Object propertyObject = soap.a(SMALL_IMAGE_ID_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.siid = Integer.parseInt(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Integer)
                this.siid =  (Integer)propertyObject;
        }

        // Boolean.valueOf returns true only for "true" in any letter case. Text such as "1" or
        // "yes" becomes false, not null. alwaysConsumable and userActivationEnabled are parsed the
        // same way.
        if(soap.c(IS_NEW_SOAP_KEY)) {
            Object propertyObject = soap.a(IS_NEW_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.isNew = Boolean.valueOf(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Boolean)
                this.isNew =  (Boolean)propertyObject;
        }

        if(soap.c(ALWAYS_CONSUMABLE_SOAP_KEY)) {
            Object propertyObject = soap.a(ALWAYS_CONSUMABLE_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.alwaysConsumable = Boolean.valueOf(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Boolean)
                this.alwaysConsumable =  (Boolean)propertyObject;
        }

        // Once the "r" key is present, retailerCountry is always a new object, even when
        // envelope.get returns null. In that case it stays an empty RetailerCountry with none of
        // the four values copied. If the key is absent, both fields stay null.
        if(soap.c(RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY)) {
            this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) envelope.get(soap.a(RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY), RetailerCountryForLoyaltyResponse.class);
            this.retailerCountry = new RetailerCountry();
            if(this.retailerCountryForLoyalty != null) {
                this.retailerCountry.setCountryAlpha2(this.retailerCountryForLoyalty.getCountryAlpha2());
                this.retailerCountry.setId(this.retailerCountryForLoyalty.getId());
                // The response's retailer image id becomes the RetailerCountry logo image id;
                // setRetailerCountry maps it back the other way.
                this.retailerCountry.setLogoImageId(this.retailerCountryForLoyalty.getRetailerImageId());
                this.retailerCountry.setRetailerName(this.retailerCountryForLoyalty.getRetailerName());
            }
        }

        if(soap.c(LONG_DESCRIPTION_SOAP_KEY)) {
            Object propertyObject = soap.a(LONG_DESCRIPTION_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.longDescription = property.toString();
            } else if(propertyObject != null && propertyObject instanceof String)
                this.longDescription =  (String)propertyObject;
        }

        // Enum fields take text through each enum's fromString, or accept an instance of that enum
        // as is. discountDestination, status and valueUnit below repeat this pattern.
        if(soap.c(COUPON_TYPE_SOAP_KEY)) {
            Object propertyObject = soap.a(COUPON_TYPE_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.couponType = CouponType.fromString(property.toString());
            } else if(propertyObject != null && propertyObject instanceof CouponType)
                this.couponType =  (CouponType) propertyObject;
        }

        if(soap.c(BIG_IMAGE_ID_SOAP_KEY)) {
            Object propertyObject = soap.a(BIG_IMAGE_ID_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.couponImageId = Integer.parseInt(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Integer)
                this.couponImageId =  (Integer)propertyObject;
        }

        // Unlike the other fields, the raw value is passed to RetailerShopIds without a type or
        // null check. Whatever that constructor does with a null value applies here.
        if(soap.c(RETAILER_SHOP_IDS_SOAP_KEY)) {
            Object propertyObject = soap.a(RETAILER_SHOP_IDS_SOAP_KEY);
            this.retailerShopIds = new RetailerShopIds(propertyObject, envelope);
        }

        if(soap.c(DISCOUNT_DESTINATION_SOAP_KEY)) {
            Object propertyObject = soap.a(DISCOUNT_DESTINATION_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.discountDestination = DiscountDestination.fromString(property.toString());
            } else if(propertyObject != null && propertyObject instanceof DiscountDestination)
                this.discountDestination =  (DiscountDestination) propertyObject;
        }

        if(soap.c(STATUS_SOAP_KEY)) {
            Object propertyObject = soap.a(STATUS_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.status = Status.fromString(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Status)
                this.status =  (Status) propertyObject;
        }

        if(soap.c(USER_ACTIVATION_ENABLED_SOAP_KEY)) {
            Object propertyObject = soap.a(USER_ACTIVATION_ENABLED_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.userActivationEnabled = Boolean.valueOf(property.toString());
            } else if(propertyObject != null && propertyObject instanceof Boolean)
                this.userActivationEnabled =  (Boolean)propertyObject;
        }

        if(soap.c(META_DATA_ELEMENTS_SOAP_KEY))
            this.metaDataElements = (MetaDataElements) envelope.get(soap.a(META_DATA_ELEMENTS_SOAP_KEY), MetaDataElements.class);

        if(soap.c(VALUE_UNIT_SOAP_KEY)) {
            Object propertyObject = soap.a(VALUE_UNIT_SOAP_KEY);
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p property = (p) propertyObject;
                if (property != null && property.toString() != null)
                    this.valueUnit = com.dratarel.wsmodule.models.loyaltyservice.ValueUnit.fromString(property.toString());
            } else if(propertyObject != null && propertyObject instanceof com.dratarel.wsmodule.models.loyaltyservice.ValueUnit)
                this.valueUnit =  (com.dratarel.wsmodule.models.loyaltyservice.ValueUnit) propertyObject;
        }

        // These three nested property objects are converted the same way as couponGroup. The order
        // they are read in here differs from their index order, 22 to 24, but each assigns only
        // its own field.
        if(soap.c(USER_WRITABLE_PROPERTIES_SOAP_KEY))
            this.userWritableProperties = (UserWritableProperties) envelope.get(soap.a(USER_WRITABLE_PROPERTIES_SOAP_KEY), UserWritableProperties.class);

        if(soap.c(ADDITIONAL_PROPERTIES_SOAP_KEY))
            this.additionalProperties = (AdditionalProperties) envelope.get(soap.a(ADDITIONAL_PROPERTIES_SOAP_KEY), AdditionalProperties.class);

        if(soap.c(WRITTEN_PROPERTIES_SOAP_KEY))
            this.userWrittenProperties = (AdditionalProperties) envelope.get(soap.a(WRITTEN_PROPERTIES_SOAP_KEY), AdditionalProperties.class);

    }

    @Deprecated
    private void setSiid(Integer siid) { this.siid = siid; }

    public CouponGroup getCouponGroup() {
        return couponGroup;
    }

    public void setCouponGroup(CouponGroup couponGroup) {
        this.couponGroup = couponGroup;
    }

    public DiscountDestination getDiscountDestination() {
        return discountDestination;
    }

    public void setDiscountDestination(DiscountDestination discountDestination) {
        this.discountDestination = discountDestination;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the Boolean object, which may be null. Using the result directly as a boolean
     * condition throws NullPointerException in that case; isAlwaysConsumable and isNew behave the
     * same way.
     */
    public Boolean isUserActivationEnabled() {
        return this.userActivationEnabled;
    }

    public void setUserActivationEnabled(Boolean userActivationEnabled) {
        this.userActivationEnabled = userActivationEnabled;
    }

    public MetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public void setMetaDataElements(MetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    @Override
    public com.dratarel.wsmodule.models.loyaltyservice.ValueUnit getValueUnit() {
        return valueUnit;
    }

    public void setValueUnit(com.dratarel.wsmodule.models.loyaltyservice.ValueUnit valueUnit) {
        this.valueUnit = valueUnit;
    }

    public AdditionalProperties getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(AdditionalProperties additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public UserWritableProperties getUserWritableProperties() {
        return userWritableProperties;
    }

    public void setUserWritableProperties(UserWritableProperties userWritableProperties) {
        this.userWritableProperties = userWritableProperties;
    }

    public AdditionalProperties getUserWrittenProperties() {
        return userWrittenProperties;
    }

    public void setUserWrittenProperties(AdditionalProperties userWrittenProperties) {
        this.userWrittenProperties = userWrittenProperties;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public void setAlwaysConsumable(Boolean alwaysConsumable) {
        this.alwaysConsumable = alwaysConsumable;
    }

    public Boolean isAlwaysConsumable() {
        return alwaysConsumable;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public Boolean isNew() {
        return this.isNew;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public Integer getCouponImageId() {
        return couponImageId;
    }

    public void setCouponImageId(Integer couponImageId) {
        this.couponImageId = couponImageId;
    }

    public RetailerCountry getRetailerCountry() {
        return retailerCountry;
    }

    /**
     * Keeps retailerCountryForLoyalty in step with the given value by copying four fields into a
     * fresh response object. A null argument still stores a new, empty response object, so index
     * 12 then reports that empty object rather than null.
     */
    public void setRetailerCountry(RetailerCountry retailerCountry) {
        this.retailerCountry = retailerCountry;
        // A new object is created on every call, so references to the previous response held
        // elsewhere do not see later changes.
        this.retailerCountryForLoyalty = new RetailerCountryForLoyaltyResponse();
        if(retailerCountry != null) {
            retailerCountryForLoyalty.setCountryAlpha2(retailerCountry.getCountryAlpha2());
            retailerCountryForLoyalty.setId(retailerCountry.getId());
            retailerCountryForLoyalty.setRetailerImageId(retailerCountry.getLogoImageId());
            retailerCountryForLoyalty.setRetailerName(retailerCountry.getRetailerName());
        }
    }

    @Override
    public String getId() { return this.id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    @Override
    public String getHeadline() { return headline; }

    public void setHeadline(String headline) { this.headline = headline; }

    @Override
    public BigDecimal getValue() { return value; }

    public void setValue(BigDecimal value) { this.value = value; }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setValidFrom(Date validFrom) { this.validFrom = validFrom; }

    public void setValidTill(Date validTill) { this.validTill = validTill; }

    @Deprecated
    public Integer getSiid() { return siid; }

    @Override
    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * Always INTERNAL, whatever the field values are.
     */
    @Override
    public CouponOrigin getCouponOrigin() {
        return CouponOrigin.INTERNAL;
    }

    // <editor-fold desc="g">
    @Override
    public Object getProperty(int i) {
        // Indices follow the same order as getPropertyInfo. Some indices return p.NullSkip when
        // their field is null, while others, such as id, title, currency and the dates, return the
        // null itself. Any index outside 0 to 24 falls out of the switch and returns null.
        switch(i)
        {
            case 0: return this.id;
            case 1: return this.name;
            case 2: return couponGroup != null ? couponGroup : p.NullSkip;
            case 3: return this.title;
            case 4: return this.headline != null ? this.headline : p.NullSkip;
            // The text form matches index 5 being described as n.STRING_CLASS in getPropertyInfo.
            // For example, a value of 10.5 is returned as "10.5".
            case 5: return this.value != null ? this.value.toString() : p.NullSkip;
            case 6: return this.currency;
            case 7: return this.validFrom;
            case 8: return this.validTill;
            case 9: return this.siid;
            case 10: return this.isNew;
            case 11: return this.alwaysConsumable;
            // Reports the response-shaped retailer data, not retailerCountry. This is why
            // setRetailerCountry rebuilds this field.
            case 12: return this.retailerCountryForLoyalty;
            case 13: return this.longDescription;
            // couponType is reported as its toString text, which matches the string type given for
            // index 14 in getPropertyInfo.
            case 14: return couponType != null ? couponType.toString() : p.NullSkip;
            case 15: return couponImageId;
            case 16: return retailerShopIds != null ? retailerShopIds : p.NullSkip;
            case 17: return discountDestination != null ? discountDestination : p.NullSkip;
            case 18: return status != null ? status : p.NullSkip;
            case 19: return userActivationEnabled != null ? userActivationEnabled : p.NullSkip;
            case 20: return metaDataElements != null ? metaDataElements : p.NullSkip;
            case 21: return valueUnit != null ? valueUnit : p.NullSkip;
            case 22: return additionalProperties != null ? additionalProperties : p.NullSkip;
            case 23: return userWritableProperties != null ? userWritableProperties : p.NullSkip;
            case 24: return userWrittenProperties != null ? userWrittenProperties : p.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo. These are 0
        // to 24, so 25 here; adding a field means changing all three together.
        return 25;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // For each index, e is set to the field's declared type, a to the same key constant the
        // reading constructor uses, and b to an empty string. The default branch leaves
        // propertyInfo exactly as it was passed in.
        switch(i)
        {
            case 0:
                // Index 0 is given n.INTEGER_CLASS while getProperty returns the String id. The
                // reading constructor also accepts an Integer here and turns it into text.
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.a = ID_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 1:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = NAME_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 2:
                propertyInfo.e = CouponGroup.class;
                propertyInfo.a = COUPON_GROUP_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 3:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = TITLE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 4:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = HEADLINE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 5:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = VALUE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 6:
                propertyInfo.e = Currency.class;
                propertyInfo.a = UNIT_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 7:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = VALID_FROM_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 8:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = VALID_TO_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 9:
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.a = SMALL_IMAGE_ID_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 10:
                propertyInfo.e = n.BOOLEAN_CLASS;
                propertyInfo.a = IS_NEW_SOAP_KEY;
                propertyInfo.b = "";
                break;

            case 11:
                propertyInfo.e = n.BOOLEAN_CLASS;
                propertyInfo.a = ALWAYS_CONSUMABLE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 12:
                // Index 12 describes the response-shaped retailer object under the "r" key,
                // matching what getProperty returns at 12.
                propertyInfo.e = RetailerCountryForLoyaltyResponse.class;
                propertyInfo.a = RETAILER_COUNTRY_LOYALTY_RESPONSE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 13:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = LONG_DESCRIPTION_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 14:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = COUPON_TYPE_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 15:
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.a = BIG_IMAGE_ID_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 16:
                propertyInfo.e = n.VECTOR_CLASS;
                propertyInfo.a = RETAILER_SHOP_IDS_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 17:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = DISCOUNT_DESTINATION_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 18:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = STATUS_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 19:
                propertyInfo.e = n.BOOLEAN_CLASS;
                propertyInfo.a = USER_ACTIVATION_ENABLED_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 20:
                propertyInfo.e = MetaDataElements.class;
                propertyInfo.a = META_DATA_ELEMENTS_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 21:
                propertyInfo.e = n.STRING_CLASS;
                propertyInfo.a = VALUE_UNIT_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 22:
                propertyInfo.e = AdditionalProperties.class;
                propertyInfo.a = ADDITIONAL_PROPERTIES_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 23:
                propertyInfo.e = UserWritableProperties.class;
                propertyInfo.a = USER_WRITABLE_PROPERTIES_SOAP_KEY;
                propertyInfo.b = "";
                break;
            case 24:
                propertyInfo.e = AdditionalProperties.class;
                propertyInfo.a = WRITTEN_PROPERTIES_SOAP_KEY;
                propertyInfo.b = "";
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    @Override
    public int describeContents() {
        // Returns 0 because none of the written contents are flagged as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this sequence must match the Parcel constructor call
        // for call. Adding, removing or reordering a write here without the same change there
        // shifts every later read onto the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        // couponGroup, value and currency travel through Java serialization, so their classes must
        // be Serializable.
        dest.writeSerializable(this.couponGroup);
        dest.writeString(this.title);
        dest.writeString(this.headline);
        dest.writeSerializable(this.value);
        dest.writeSerializable(this.currency);
        // Dates are written as epoch milliseconds, with -1 standing for null. The reader turns -1
        // back into null and any other number into a new Date.
        dest.writeLong(this.validFrom != null ? this.validFrom.getTime() : -1);
        dest.writeLong(this.validTill != null ? this.validTill.getTime() : -1);
        // writeValue writes a type tag before the value, so a null Integer or Boolean is written
        // as null and is read back as null rather than as 0 or false.
        dest.writeValue(this.siid);
        dest.writeValue(this.isNew);
        dest.writeValue(this.alwaysConsumable);
        // Both retailer shapes are written, so the Parcel constructor restores them as they were
        // without re-deriving one from the other.
        dest.writeSerializable(this.retailerCountryForLoyalty);
        dest.writeSerializable(this.retailerCountry);
        dest.writeString(this.longDescription);
        // Enums are written as their ordinal, with -1 for null. For example, ordinal 1 is read
        // back as values()[1], so reordering the enum's constants changes which constant a written
        // ordinal maps to. The same scheme is used for discountDestination, status and valueUnit.
        dest.writeInt(this.couponType == null ? -1 : this.couponType.ordinal());
        dest.writeValue(this.couponImageId);
        // writeList requires a List, so RetailerShopIds and MetaDataElements are written element
        // by element rather than as objects.
        dest.writeList(this.retailerShopIds);
        dest.writeInt(this.discountDestination == null ? -1 : this.discountDestination.ordinal());
        dest.writeValue(this.userActivationEnabled);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeList(this.metaDataElements);
        dest.writeInt(this.valueUnit == null ? -1 : this.valueUnit.ordinal());
        // The three property objects are written with writeParcelable and read back through their
        // own class loaders.
        dest.writeParcelable(this.additionalProperties, flags);
        dest.writeParcelable(this.userWritableProperties, flags);
        dest.writeParcelable(this.userWrittenProperties, flags);
    }

    /**
     * Used by CREATOR. Every read here must line up with the matching write in writeToParcel.
     */
    protected Coupon(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.couponGroup = (CouponGroup) in.readSerializable();
        this.title = in.readString();
        this.headline = in.readString();
        this.value = (BigDecimal) in.readSerializable();
        this.currency = (Currency) in.readSerializable();
        long tmpValidFrom = in.readLong();
        // Reverses the -1 null marker written for each date.
        this.validFrom = tmpValidFrom == -1 ? null : new Date(tmpValidFrom);
        long tmpValidTill = in.readLong();
        this.validTill = tmpValidTill == -1 ? null : new Date(tmpValidTill);
        this.siid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alwaysConsumable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) in.readSerializable();
        this.retailerCountry = (RetailerCountry) in.readSerializable();
        this.longDescription = in.readString();
        int tmpCouponType = in.readInt();
        // Indexes straight into values(), so an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        this.couponType = tmpCouponType == -1 ? null : CouponType.values()[tmpCouponType];
        this.couponImageId = (Integer) in.readValue(Integer.class.getClassLoader());
        // retailerShopIds and metaDataElements are always given new list objects before readList
        // fills them. After this constructor neither field is null, even if the coupon that was
        // written held null.
        this.retailerShopIds = new RetailerShopIds();
        in.readList(this.retailerShopIds, RetailerShopIds.class.getClassLoader());
        int tmpDiscountDestination = in.readInt();
        this.discountDestination = tmpDiscountDestination == -1 ? null : DiscountDestination.values()[tmpDiscountDestination];
        this.userActivationEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.metaDataElements = new MetaDataElements();
        // The element class's loader is passed here, while the shop id list above passes its list
        // class's loader.
        in.readList(this.metaDataElements, MetaDataElement.class.getClassLoader());
        int tmpValueUnit = in.readInt();
        this.valueUnit = tmpValueUnit == -1 ? null : com.dratarel.wsmodule.models.loyaltyservice.ValueUnit.values()[tmpValueUnit];
        this.additionalProperties = in.readParcelable(AdditionalProperties.class.getClassLoader());
        this.userWritableProperties = in.readParcelable(UserWritableProperties.class.getClassLoader());
        this.userWrittenProperties = in.readParcelable(AdditionalProperties.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild a Coupon from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
