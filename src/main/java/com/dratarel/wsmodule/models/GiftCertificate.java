/*
 * Holds one gift certificate and converts it both ways between a SOAP response object and Java
 * fields. The package-private constructor takes a response plus an
 * ExtendedSoapSerializationEnvelope and reads each field by a short wire key. For each key it
 * accepts either a value of class p, parsed from its string form, or a value that already has the
 * field's type. Nested objects are handed to the envelope's get method with a target class. For
 * output, getPropertyCount, getProperty and getPropertyInfo share one index order from 0 to 20, so
 * a field's index must agree across all three. The two retailer fields are kept in step by the
 * constructor and by setRetailerCountry.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateGroup;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateMetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GiftCertificate implements Serializable, g {
    private Integer id;
    private String name;
    private GiftCertificateGroup giftCertificateGroup;
    private String title;
    private String headline;
    private BigDecimal value;
    private Currency currency;
    private Date validFrom;
    private Date validTill;
    private String longDescription;
    private Boolean isNew;
    private Boolean alwaysConsumable;
    private Integer customerLoyaltyCardId;
    private Integer loyaltyProgramId;

    /**
     * Retailer as received from the envelope; this field, not retailerCountry, is what getProperty
     * returns at index 14.
     */
    private RetailerCountryForLoyaltyResponse retailerCountryForLoyalty;
    /**
     * Simplified retailer view copied from retailerCountryForLoyalty; it has no index in
     * getProperty, so it only reaches output through setRetailerCountry.
     */
    private RetailerCountry retailerCountry;
    private BigDecimal minSale;
    private Exclusivity exclusivity;
    private Integer imageId;
    private RetailerShopIds retailerShopIds;
    private Boolean userActivationEnabled;
    private Status status;
    /**
     * Set only by the constructor and its setter; getProperty has no index for it, so it is never
     * written out.
     */
    private GiftCertificateMetaDataElements metaDataElements;

    public GiftCertificate(){
    }

    /**
     * A null response leaves every field null. Each key is optional: a missing key, a null value
     * or a value of another type leaves the field null, so callers must null-check every getter.
     */
    GiftCertificate(Object response, ExtendedSoapSerializationEnvelope context) {
        if(response == null){
            return;
        }

        // The double cast throws ClassCastException unless response is both an a_2 and an o.
        o soapObject = (o)(a_2)response;

        if(soapObject.c("id")){
            Object value = soapObject.a("id");
            // getClass().equals matches class p exactly, so a subclass of p is not parsed here and
            // is used only if it is also an Integer.
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // parseInt throws NumberFormatException on text such as "12a" or an empty
                    // string, which aborts the whole constructor and leaves later keys unread;
                    // only lpid catches this.
                    id = Integer.parseInt(primitive.toString());
                }
            }
            else if(value != null && value instanceof Integer)
            {
                id = (Integer)value;
            }
        }

        // The wire key is "n", the same string getPropertyInfo gives at index 1; renaming either
        // side alone breaks the match between reading and writing.
        if(soapObject.c("n")){
            Object value = soapObject.a("n");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    name = primitive.toString();
                }
            }
            else if(value != null && value instanceof String)
            {
                name = (String)value;
            }
        }

        if(soapObject.c("voucherGroup")){
            // The raw value goes to the envelope's get with the target class and the result is
            // cast, so an object of another type throws ClassCastException.
            giftCertificateGroup = (GiftCertificateGroup) context.get(soapObject.a("voucherGroup"), GiftCertificateGroup.class);
        }

        if(soapObject.c("title")){
            Object value = soapObject.a("title");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    title = primitive.toString();
                }
            }
            else if(value != null && value instanceof String)
            {
                title = (String)value;
            }
        }

        if(soapObject.c("headline")){
            Object value = soapObject.a("headline");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    headline = primitive.toString();
                }
            }
            else if(value != null && value instanceof String)
            {
                headline = (String)value;
            }
        }

        // Key "v" matches index 5 in getPropertyInfo, where the amount is written out as text.
        if(soapObject.c("v")){
            Object value = soapObject.a("v");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // The decimal keeps the scale of the text: "12.50" gives 12.50 with scale 2,
                    // and getProperty later writes it back as "12.50". Text that is not a decimal
                    // throws NumberFormatException.
                    BigDecimal priceValueForSales = new BigDecimal(primitive.toString());
                    this.value = priceValueForSales;
                }
            }
            else if(value != null && value instanceof BigDecimal)
            {
                this.value = (BigDecimal)value;
            }
        }

        // Key "c" is resolved through the envelope like the other nested objects and matches index
        // 6.
        if(soapObject.c("c")){
            currency = (Currency) context.get(soapObject.a("c"), Currency.class);
        }

        if(soapObject.c("vf")){
            Object value = soapObject.a("vf");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // Date text is converted by Helper.ConvertFromWebService; an object that is
                    // already a Date is used directly.
                    validFrom = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if(value != null && value instanceof Date)
            {
                validFrom = (Date)value;
            }
        }

        // Same handling as "vf", stored into validTill under key "vt".
        if(soapObject.c("vt")){
            Object value = soapObject.a("vt");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if(value != null && value instanceof Date)
            {
                validTill = (Date)value;
            }
        }

        if(soapObject.c("longDescription")){
            Object value = soapObject.a("longDescription");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    longDescription = primitive.toString();
                }
            }
            else if(value != null && value instanceof String)
            {
                longDescription = (String)value;
            }
        }

        if(soapObject.c("new")){
            Object value = soapObject.a("new");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // Boolean.valueOf yields true only for "true" in any letter case, so "1" or
                    // "yes" become false rather than null.
                    isNew = Boolean.valueOf(primitive.toString());
                }
            }
            else if(value != null && value instanceof Boolean)
            {
                isNew = (Boolean)value;
            }
        }

        if(soapObject.c("alwaysConsumable")){
            Object value = soapObject.a("alwaysConsumable");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    alwaysConsumable = Boolean.valueOf(primitive.toString());
                }
            }
            else if(value != null && value instanceof Boolean)
            {
                alwaysConsumable = (Boolean)value;
            }
        }

        if(soapObject.c("clcid")){
            Object value = soapObject.a("clcid");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // Same parse as id; a bad number here also throws and stops the constructor.
                    customerLoyaltyCardId = Integer.parseInt(primitive.toString());
                }
            }
            else if(value != null && value instanceof Integer)
            {
                customerLoyaltyCardId = (Integer)value;
            }
        }

        if(soapObject.c("lpid")){
            Object value = soapObject.a("lpid");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // an unparsable id is stored as null
                    try {
                        // Unlike the other numeric keys, a parse failure here does not abort the
                        // constructor, so the keys after lpid are still read.
                        loyaltyProgramId = Integer.parseInt(primitive.toString());
                    } catch (Exception e) {
                        loyaltyProgramId = null;
                    }
                }
            }
            else if(value != null && value instanceof Integer)
            {
                loyaltyProgramId = (Integer)value;
            }
        }

        if(soapObject.c("retailer")){
            retailerCountryForLoyalty = (RetailerCountryForLoyaltyResponse) context.get(soapObject.a("retailer"), RetailerCountryForLoyaltyResponse.class);
            // retailerCountry is created whenever the key is present, so if get returns null it
            // stays an empty RetailerCountry rather than null.
            retailerCountry = new RetailerCountry();
            if(retailerCountryForLoyalty != null){
                retailerCountry.setCountryAlpha2(retailerCountryForLoyalty.getCountryAlpha2());
                retailerCountry.setId(retailerCountryForLoyalty.getId());
                // The image id crosses names: getRetailerImageId feeds setLogoImageId, the reverse
                // of the copy in setRetailerCountry.
                retailerCountry.setLogoImageId(retailerCountryForLoyalty.getRetailerImageId());
                retailerCountry.setRetailerName(retailerCountryForLoyalty.getRetailerName());
            }
        }

        if(soapObject.c("minSale")){
            Object value = soapObject.a("minSale");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // Built from the text like value, so "5.00" keeps scale 2; non-decimal text
                    // throws NumberFormatException.
                    minSale = new BigDecimal(primitive.toString());
                }
            }
            else if(value != null && value instanceof BigDecimal)
            {
                minSale = (BigDecimal)value;
            }
        }

        if(soapObject.c("exclusivity")){
            Object value = soapObject.a("exclusivity");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // The text is turned into an Exclusivity by Exclusivity.fromString; an
                    // Exclusivity object is used directly.
                    exclusivity = Exclusivity.fromString(primitive.toString());
                }
            }
            else if(value != null && value instanceof Exclusivity)
            {
                exclusivity = (Exclusivity)value;
            }
        }

        if(soapObject.c("imageId")){
            Object value = soapObject.a("imageId");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    imageId = Integer.parseInt(primitive.toString());
                }
            }
            else if(value != null && value instanceof Integer)
            {
                imageId = (Integer)value;
            }
        }


        if(soapObject.c("retailerShopIds")){
            Object value = soapObject.a("retailerShopIds");
            // Unlike the other keys, the raw value is passed on even when it is null, and
            // RetailerShopIds reads it with the same context.
            retailerShopIds = new RetailerShopIds(value, context);
        }

        if(soapObject.c("userActivationEnabled")){
            Object value = soapObject.a("userActivationEnabled");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    userActivationEnabled = Boolean.valueOf(primitive.toString());
                }
            }
            else if(value != null && value instanceof Boolean)
            {
                userActivationEnabled = (Boolean)value;
            }
        }

        if(soapObject.c("status")){
            Object value = soapObject.a("status");
            if(value != null && value.getClass().equals( p.class)){
                p primitive = (p)value;
                if(primitive.toString() != null){
                    // Decoded by Status.fromString; getPropertyInfo pairs index 20 with
                    // n.STRING_CLASS.
                    status = Status.fromString(primitive.toString());
                }
            }
            else if(value != null && value instanceof Status)
            {
                status = (Status)value;
            }
        }

        if(soapObject.c("voucherMetaDataElements")){
            // Read only; no index in getProperty writes this back.
            metaDataElements = (GiftCertificateMetaDataElements) context.get(soapObject.a("voucherMetaDataElements"), GiftCertificateMetaDataElements.class);
        }
    }


    public Currency getCurrency() {
        return currency;
    }

    public Integer getCustomerLoyaltyCardId() {
        return customerLoyaltyCardId;
    }

    public Exclusivity getExclusivity() {
        return exclusivity;
    }

    public GiftCertificateGroup getGiftCertificateGroup() {
        return giftCertificateGroup;
    }

    public String getHeadline() {
        return headline;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Integer getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public GiftCertificateMetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public BigDecimal getMinSale() {
        return minSale;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field for each index in the same order getPropertyInfo uses. Some fields return
     * p.NullSkip instead of null when empty, while others such as id, title and status return null
     * directly. BigDecimal and Exclusivity values are returned as their toString text, so a value
     * of 12.50 returns "12.50".
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                return name;
            case 2:
                if(giftCertificateGroup != null){
                    return giftCertificateGroup;
                }
                return p.NullSkip;
            case 3:
                return title;
            case 4:
                if(headline != null){
                    return headline;
                }
                return p.NullSkip;
            case 5:
                if(value != null){
                    return value.toString();
                }
                return p.NullSkip;
            case 6:
                return currency;
            case 7:
                return validFrom;
            case 8:
                return validTill;
            case 9:
                return longDescription;
            case 10:
                return isNew;
            case 11:
                return alwaysConsumable;
            case 12:
                return customerLoyaltyCardId;
            case 13:
                return loyaltyProgramId;
            case 14:
                return retailerCountryForLoyalty;
            case 15:
                if(minSale != null){
                    return minSale.toString();
                }
                return p.NullSkip;
            case 16:
                if(exclusivity != null){
                    return exclusivity.toString();
                }
                return p.NullSkip;
            case 17:
                if(imageId != null){
                    return imageId;
                }
                return p.NullSkip;
            case 18:
                if(retailerShopIds != null){
                    return retailerShopIds;
                }
                return p.NullSkip;
            case 19:
                return userActivationEnabled;
            case 20:
                return status;
        }
        // Any index outside 0 to 20 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Covers indices 0 to 20; adding a property means raising this count and extending both
        // switches in the same order.
        return 21;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ns, n info) {
        switch (index) {
            case 0:
                info.e = n.INTEGER_CLASS;
                info.a = "id";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "n";
                break;
            case 2:
                info.e = GiftCertificateGroup.class;
                info.a = "voucherGroup";
                break;
            case 3:
                info.e = n.STRING_CLASS;
                info.a = "title";
                break;
            case 4:
                info.e = n.STRING_CLASS;
                info.a = "headline";
                break;
            case 5:
                info.e = n.STRING_CLASS;
                info.a = "v";
                break;
            case 6:
                info.e = Currency.class;
                info.a = "c";
                break;
            case 7:
                info.e = n.STRING_CLASS;
                info.a = "vf";
                break;
            case 8:
                info.e = n.STRING_CLASS;
                info.a = "vt";
                break;
            case 9:
                info.e = n.STRING_CLASS;
                info.a = "longDescription";
                break;
            case 10:
                info.e = n.BOOLEAN_CLASS;
                info.a = "new";
                break;
            case 11:
                info.e = n.BOOLEAN_CLASS;
                info.a = "alwaysConsumable";
                break;
            case 12:
                info.e = n.INTEGER_CLASS;
                info.a = "clcid";
                break;
            case 13:
                info.e = n.STRING_CLASS;
                info.a = "lpid";
                break;
            case 14:
                info.e = RetailerCountryForLoyaltyResponse.class;
                info.a = "retailer";
                break;
            case 15:
                info.e = n.STRING_CLASS;
                info.a = "minSale";
                break;
            case 16:
                info.e = n.STRING_CLASS;
                info.a = "exclusivity";
                break;
            case 17:
                info.e = n.INTEGER_CLASS;
                info.a = "imageId";
                break;
            case 18:
                info.e = n.VECTOR_CLASS;
                info.a = "retailerShopIds";
                break;
            case 19:
                info.e = n.BOOLEAN_CLASS;
                info.a = "userActivationEnabled";
                break;
            case 20:
                info.e = n.STRING_CLASS;
                info.a = "status";
                break;
            default:
                // Unknown indices return before info.b is set, leaving info unchanged.
                return;
        }
        // Reached for every index from 0 to 20, so each known property gets the same empty string
        // in b.
        info.b = "";
    }

    public RetailerCountry getRetailerCountry() {
        return retailerCountry;
    }

    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public Status getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    public BigDecimal getValue() {
        return value;
    }

    public Boolean isAlwaysConsumable() {
        return alwaysConsumable;
    }

    public Boolean isNew() {
        return isNew;
    }

    public Boolean isUserActivationEnabled() {
        return userActivationEnabled;
    }

    public void setAlwaysConsumable(Boolean alwaysConsumable) {
        this.alwaysConsumable = alwaysConsumable;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCustomerLoyaltyCardId(Integer customerLoyaltyCardId) {
        this.customerLoyaltyCardId = customerLoyaltyCardId;
    }

    public void setExclusivity(Exclusivity exclusivity) {
        this.exclusivity = exclusivity;
    }

    public void setGiftCertificateGroup(GiftCertificateGroup giftCertificateGroup) {
        this.giftCertificateGroup = giftCertificateGroup;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setLoyaltyProgramId(Integer loyaltyProgramId) {
        this.loyaltyProgramId = loyaltyProgramId;
    }

    public void setMetaDataElements(GiftCertificateMetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    public void setMinSale(BigDecimal minSale) {
        this.minSale = minSale;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Keeps both retailer fields in step. A new RetailerCountryForLoyaltyResponse is always built,
     * so passing null clears retailerCountry but leaves an empty response object, not null, for
     * getProperty index 14.
     */
    public void setRetailerCountry(RetailerCountry retailerCountry) {
        this.retailerCountry = retailerCountry;
        this.retailerCountryForLoyalty = new RetailerCountryForLoyaltyResponse();
        if(retailerCountry != null){
            this.retailerCountryForLoyalty.setCountryAlpha2(retailerCountry.getCountryAlpha2());
            this.retailerCountryForLoyalty.setId(retailerCountry.getId());
            // getLogoImageId maps to setRetailerImageId, the constructor's copy run in reverse.
            this.retailerCountryForLoyalty.setRetailerImageId(retailerCountry.getLogoImageId());
            this.retailerCountryForLoyalty.setRetailerName(retailerCountry.getRetailerName());
        }
    }

    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserActivationEnabled(Boolean userActivationEnabled) {
        this.userActivationEnabled = userActivationEnabled;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
