/*
 * Holds one stamp card's texts, colours, image ids, validity dates, active flag and nested
 * instance and shop data, and maps it to and from a keyed response object. The package-private
 * constructor reads each key only when it is present. It accepts either a value of class p, whose
 * text is converted, or a value that already has the field's type, and it passes nested values on
 * to the envelope, UsedStampCardInstances and RetailerShopIds. The index-based side is
 * getPropertyCount, getProperty and getPropertyInfo, and all three describe the same 17 properties
 * by shared index, so they must change together. setProperty ignores its input, so fields change
 * only through the constructor or the setters.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.RetailerShopIds;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * This is the model for stamp card data
 */
public class StampCard extends a_2 implements Serializable, g  {
    private Integer id;
    private String title;
    private String longText;
    private Integer requiredStampsCount;
    private Integer smallBannerImageId;
    private Integer bigBannerImageId;
    private String starText;
    private String fontColor;
    private String backgroundColor;
    private Integer stampImageId;
    private Integer stampPlaceImageId;

    /**
     * Filled from the response text through Helper.ConvertFromWebService, so these hold Date
     * objects rather than the raw text.
     */
    private Date validFrom;
    private Date validTill;
    private Boolean active;
    /**
     * Each of these three stays null when its key is absent, and getProperty then reports
     * p.NullSkip for it instead of null.
     */
    private StampCardInstance activeStampCardInstance;
    private UsedStampCardInstances usedStampCardInstances;
    private RetailerShopIds retailerShopIds;


    /**
     * Leaves every field null; values come only from the setters.
     */
    public StampCard(){

    }

    /**
     * Package-private, so only code in this package, such as StampCardList through the envelope,
     * can build a card from a response. A null Response returns at once with all fields null, and
     * a Response that cannot be cast to a_2 and then to o throws ClassCastException.
     */
    StampCard(Object Response, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope){
        if (Response == null) return;
        a_2 inputresponse = (a_2) Response;

        o response = (o) inputresponse;

        // Every scalar block below follows one pattern. A key for which response.c is false is
        // skipped and the field stays null. A value of exactly class p is converted from its text,
        // and a value already of the field's type is cast. Any other type, or a null value, also
        // leaves the field null.
        if (response.c("id")) {
            Object o = response.a("id");
            // getClass().equals is an exact class match, so a subclass of p is not handled here
            // and, failing the Integer check, is ignored.
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    // Integer.parseInt accepts text such as "42" or "-3", but text like "12.0",
                    // "abc" or an empty string throws NumberFormatException, and the exception
                    // leaves the constructor unfinished.
                    this.id = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.id = (Integer) o;
            }

        }

        if (response.c("title")) {
            Object o = response.a("title");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.title = j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.title = (String) o;
            }

        }

        if (response.c("longText")) {
            Object o = response.a("longText");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.longText = j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.longText = (String) o;
            }

        }

        if (response.c("requiredStampsCount")) {
            Object o = response.a("requiredStampsCount");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    // For example, text "10" becomes the Integer 10, while an Integer value 10
                    // arriving directly takes the cast branch below with the same result.
                    this.requiredStampsCount = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.requiredStampsCount = (Integer) o;
            }

        }

        if (response.c("smallBannerImageId")) {
            Object o = response.a("smallBannerImageId");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.smallBannerImageId = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.smallBannerImageId = (Integer) o;
            }

        }

        if (response.c("bigBannerImageId")) {
            Object o = response.a("bigBannerImageId");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.bigBannerImageId = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.bigBannerImageId = (Integer) o;
            }

        }

        if (response.c("starText")) {
            Object o = response.a("starText");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.starText = j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.starText = (String) o;
            }

        }

        if (response.c("fontColor")) {
            Object o = response.a("fontColor");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.fontColor = j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.fontColor = (String) o;
            }

        }

        if (response.c("backgroundColor")) {
            Object o = response.a("backgroundColor");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.backgroundColor = j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.backgroundColor = (String) o;
            }

        }

        if (response.c("stampImageId")) {
            Object o = response.a("stampImageId");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.stampImageId = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.stampImageId = (Integer) o;
            }

        }

        if (response.c("stampPlaceImageId")) {
            Object o = response.a("stampPlaceImageId");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.stampPlaceImageId = Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.stampPlaceImageId = (Integer) o;
            }

        }

        if (response.c("validFrom")) {
            Object o = response.a("validFrom");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    // Both the p branch and the String branch send the text through
                    // Helper.ConvertFromWebService, so every rule about the accepted date format
                    // lives there.
                    this.validFrom = Helper.ConvertFromWebService(j.toString());
                }
            } else if (o != null && o instanceof String) {
                this.validFrom = Helper.ConvertFromWebService((String) o);
            }

        }

        if (response.c("validTill")) {
            Object o = response.a("validTill");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(j.toString());
                }
            } else if (o != null && o instanceof String) {
                this.validTill = Helper.ConvertFromWebService((String) o);
            }

        }

        if (response.c("active")) {
            Object o = response.a("active");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    // Boolean.valueOf yields true only for "true" in any letter case, so "1",
                    // "yes" or an empty string all become false rather than leaving the field
                    // null.
                    this.active = Boolean.valueOf(j.toString());
                }
            } else if (o != null && o instanceof Boolean) {
                this.active = (Boolean) o;
            }

        }

        if (response.c("activeStampCardInstance")) {
            // The raw value and StampCardInstance.class go to the envelope's get, and the result
            // is cast. Unlike the scalar blocks there is no null or type check here, so whatever
            // get returns is stored as is.
            this.activeStampCardInstance = (StampCardInstance) extendedSoapSerializationEnvelope.get(response.a("activeStampCardInstance"), StampCardInstance.class);
        }

        if (response.c("usedStampCardInstances")) {
            // The two list fields are built directly by their own constructors, which receive the
            // envelope for their own nested values.
            this.usedStampCardInstances = new UsedStampCardInstances(response.a("usedStampCardInstances"), extendedSoapSerializationEnvelope);
        }

        if (response.c("retailerShopIds")) {
            this.retailerShopIds = new RetailerShopIds(response.a("retailerShopIds"), extendedSoapSerializationEnvelope);
        }
    }

    public StampCardInstance getActiveStampCardInstance() {
        return activeStampCardInstance;
    }

    /**
     * The background colour of the stamp card.
     * @return The background colour of the stamp card.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Id of a big banner image.
     * @return The id for the big banner image.
     */
    public Integer getBigBannerImageId() {
        return bigBannerImageId;
    }

    /**
     * The font colour of the stamp card´s attributes.
     * @return The font colour of the stamp card´s attributes.
     */
    public String getFontColor() {
        return fontColor;
    }

    /**
     * The id of the stamp card
     * @return The id of the stamp card
     */
    public Integer getId() {
        // May be null when the response had no id key; unboxing it to int would throw
        // NullPointerException.
        return id;
    }

    /**
     * The long text description of the stamp card
     * @return The long text description of the stamp card
     */
    public String getLongText() {
        return longText;
    }

    /**
     * Each index here pairs with the same index in getPropertyInfo, and the count of 17 comes from
     * getPropertyCount. Indices 6, 14, 15 and 16 return p.NullSkip when their field is null, while
     * every other index returns a plain null. Any index outside 0 to 16 also returns null.
     */
    @Override
    public java.lang.Object getProperty(int i) {
        if (i == 0){
            return id;
        }
        if (i==1){
            return title;
        }
        if (i==2){
            return longText;
        }
        if (i==3){
            return requiredStampsCount;
        }
        if (i==4){
            return smallBannerImageId;
        }
        if (i==5){
            return bigBannerImageId;
        }
        if (i==6){
            if(!(starText==null))
                return  starText;
            else
                return p.NullSkip;
        }
        if (i==7){
            return fontColor;
        }
        if (i==8){
            return backgroundColor;
        }
        if (i==9){
            return stampImageId;
        }
        if (i==10){
            return stampPlaceImageId;
        }
        if (i==11){
            return validFrom;
        }
        if (i==12){
            return validTill;
        }
        if (i==13){
            return active;
        }
        if (i==14){
            if(!(activeStampCardInstance==null))
             return activeStampCardInstance;
            else
                return p.NullSkip;
        }
        if (i==15){
            if(!(usedStampCardInstances==null))
                return  usedStampCardInstances;
            else
                return p.NullSkip;
        }
        if (i==16){
            if(!(retailerShopIds==null))
                return  retailerShopIds;
            else
                return p.NullSkip;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo. Raising it
        // without adding cases yields null values and unchanged property info for the new indices.
        return 17;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Each index sets e to a class constant or class, a to the key name the constructor reads,
        // and b to an empty string. An index outside 0 to 16 leaves propertyInfo unchanged, and
        // the hashtable argument is never read.
        if(i==0)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="id";
            propertyInfo.b="";

        }
        if(i==1)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="title";
            propertyInfo.b="";

        }
        if(i==2)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="longText";
            propertyInfo.b="";

        }
        if(i==3)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="requiredStampsCount";
            propertyInfo.b="";

        }
        if(i==4)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="smallBannerImageId";
            propertyInfo.b="";

        }
        if(i==5)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="bigBannerImageId";
            propertyInfo.b="";

        }
        if(i==6)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="starText";
            propertyInfo.b="";

        }
        if(i==7)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="fontColor";
            propertyInfo.b="";

        }
        if(i==8)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="backgroundColor";
            propertyInfo.b="";

        }
        if(i==9)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="stampImageId";
            propertyInfo.b="";

        }
        if(i==10)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="stampPlaceImageId";
            propertyInfo.b="";

        }
        if(i==11)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="validFrom";
            propertyInfo.b="";

        }
        if(i==12)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="validTill";
            propertyInfo.b="";

        }
        if(i==13)
        {
            propertyInfo.e =  n.BOOLEAN_CLASS;
            propertyInfo.a="active";
            propertyInfo.b="";

        }
        if(i==14)
        {
            // The only entry that names a model class directly; the two list properties after it
            // use n.VECTOR_CLASS.
            propertyInfo.e =  StampCardInstance.class;
            propertyInfo.a="activeStampCardInstance";
            propertyInfo.b="";

        }
        if(i==15)
        {
            propertyInfo.e =  n.VECTOR_CLASS;
            propertyInfo.a="usedStampCardInstances";
            propertyInfo.b="";

        }
        if(i==16)
        {
            propertyInfo.e =  n.VECTOR_CLASS;
            propertyInfo.a="retailerShopIds";
            propertyInfo.b="";

        }
    }

    /**
     * The number of stamps required for the stamp card
     * @return number of required stamps
     */
    public Integer getRequiredStampsCount() {
        return requiredStampsCount;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    /**
     * Id of a small banner image.
     * @return The id for the small banner image.
     */
    public Integer getSmallBannerImageId() {
        return smallBannerImageId;
    }

    /**
     * Id of the image of the stamp itself
     * @return The id of the stamp image
     */
    public Integer getStampImageId() {
        return stampImageId;
    }

    /**
     * Id of the image of the space of the stamp
     * @return The id for the image of the place for the stamp
     */
    public Integer getStampPlaceImageId() {
        return stampPlaceImageId;
    }

    /**
     * The star text, if any, else null.
     * @return The star text or null
     */
    public String getStarText() {
        // Returns null when unset, while getProperty reports the same state at index 6 as
        // p.NullSkip.
        return starText;
    }

    /**
     * The title of the stamp card
     * @return The title of the stamp card
     */
    public String getTitle() {
        return title;
    }

    public UsedStampCardInstances getUsedStampCardInstances() {
        return usedStampCardInstances;
    }

    /**
     * The starting date of the time period in which the stamp card is valid.
     * @return The starting date for the stamp card
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * The ending date of the time period in which the stamp card is valid.
     * @return The ending date for the stamp card
     */
    public Date getValidTill() {
        return validTill;
    }

    /**
     * True if this card is active, otherwise false.
     * @return An identifier that says if the card is active or not
     */
    public Boolean isActive() {
        // Returns a Boolean that is null when the key was absent, so using it directly in a
        // condition would throw NullPointerException.
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setActiveStampCardInstance(StampCardInstance activeStampCardInstance) {
        this.activeStampCardInstance = activeStampCardInstance;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBigBannerImageId(Integer bigBannerImageId) {
        this.bigBannerImageId = bigBannerImageId;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    /**
     * Ignores both arguments, so nothing assigned through the index-based path reaches the fields.
     */
    @Override
    public void setProperty(int i, java.lang.Object o) {

    }

    public void setRequiredStampsCount(Integer requiredStampsCount) {
        this.requiredStampsCount = requiredStampsCount;
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public void setSmallBannerImageId(Integer smallBannerImageId) {
        this.smallBannerImageId = smallBannerImageId;
    }

    public void setStampImageId(Integer stampImageId) {
        this.stampImageId = stampImageId;
    }

    public void setStampPlaceImageId(Integer stampPlaceImageId) {
        this.stampPlaceImageId = stampPlaceImageId;
    }

    public void setStarText(String starText) {
        this.starText = starText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedStampCardInstances(UsedStampCardInstances usedStampCardInstances) {
        this.usedStampCardInstances = usedStampCardInstances;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }
}
