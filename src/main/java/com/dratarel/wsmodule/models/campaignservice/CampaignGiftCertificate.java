/*
 * Holds one gift certificate's nineteen fields and converts them to and from an index-based
 * property form. The package-private constructor fills fields from an incoming o: most fields
 * accept either a p, whose text is parsed, or a value that already has the field's Java type,
 * while unit and shopIds are handed to extendedSoapSerializationEnvelope.get and the ShopIds
 * constructor. getPropertyCount, getProperty and getPropertyInfo share one fixed index order from
 * 0 to 18, pairing each index with a value, a name and a declared class. Moving a field in one
 * switch without the other makes the values and names disagree. Getters and setters read and write
 * the fields directly.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.ShopIds;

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
 * Extends a_2 and implements Serializable and g. Instances are built empty and filled through
 * setters, or built from parsed input through the package-private constructor. Java serialization
 * of an instance also needs every non-null field value, including Currency and ShopIds, to be
 * serializable at runtime, or NotSerializableException is thrown.
 */
public class CampaignGiftCertificate extends a_2 implements Serializable, g {
    /**
     * Index 0, name "id". Text is parsed with Integer.parseInt, so "42" gives 42, and non-numeric
     * text throws NumberFormatException out of the constructor.
     */
    private Integer id;
    /**
     * Index 1. A null name comes back from getProperty as null, not as p.NullSkip.
     */
    private String name;
    /**
     * Index 2. Parsed with new BigDecimal, so "12.50" keeps scale 2. It is written back as a plain
     * string, which is why getPropertyInfo declares index 2 as STRING_CLASS.
     */
    private BigDecimal value;
    /**
     * Index 3, read and written the same way as value. No relation between value and
     * remainingValue is enforced in this class.
     */
    private BigDecimal remainingValue;
    /**
     * Index 4. It is the only field whose conversion is left wholly to
     * extendedSoapSerializationEnvelope.get, and getProperty returns it even when it is null.
     */
    private Currency unit;
    /**
     * Index 5. Integer text is parsed the same way as id.
     */
    private Integer smallImageId;
    /**
     * Index 6. It is built by passing the raw property to the ShopIds constructor, so reading its
     * content is that constructor's concern.
     */
    private ShopIds shopIds;
    /**
     * Index 7. It is taken from text unchanged, and a null value is returned as plain null.
     */
    private String headline;
    /**
     * Index 8, handled like headline.
     */
    private String title;
    /**
     * Index 9, handled like headline.
     */
    private String description;
    /**
     * Index 10. Text goes through Helper.ConvertFromWebService, and getProperty hands back the
     * Date object itself.
     */
    private Date validFrom;
    /**
     * Index 11, converted like validFrom. Nothing here checks it against validFrom.
     */
    private Date validTill;
    /**
     * Index 12. Integer text is parsed the same way as id.
     */
    private Integer bigImageId;
    /**
     * Index 13. A null value is sent as p.NullSkip.
     */
    private String serialNumber;
    /**
     * Index 14. A null value is sent as p.NullSkip, like serialNumber.
     */
    private String webcode;
    /**
     * Index 15, declared BOOLEAN_CLASS. Text is parsed with Boolean.valueOf, so only "true" in any
     * letter case gives TRUE.
     */
    private Boolean hideQr;
    /**
     * Index 16, converted like validFrom.
     */
    private Date creationDateAndTime;
    /**
     * Index 17. Integer text is parsed with Integer.parseInt, and a null value is sent as
     * p.NullSkip.
     */
    private Integer timeframeInMinutes;
    /**
     * Index 18. It is read by name through CampaignObjectType.fromString and written by name
     * through toString, so the constant survives a round trip.
     */
    private CampaignObjectType type;

    /**
     * Leaves every field null. Until setters run, getProperty therefore yields either null or
     * p.NullSkip for each index from 0 to 18.
     */
    public CampaignGiftCertificate() {
    }

    /**
     * A null object leaves every field null; a non-null object must be an o, or the cast throws
     * ClassCastException. A field is touched only when c returns true for its name, so absent
     * properties keep their null default. Fields are read one after another in declaration order.
     * A parse exception therefore leaves the fields already read in place and the rest unread, and
     * the constructor does not complete.
     */
    CampaignGiftCertificate(Object object, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (object == null) {
            return;
        }

        o propertySoapObject = (o) object;

        if (propertySoapObject.c("id")) {
            Object propertyObject = propertySoapObject.a("id");
            // This is an exact class match, not instanceof. An object of a p subclass is not
            // parsed as text here, and only the typed branch after it can still take the value.
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                // Guards the parse, because Integer.parseInt(null) would throw
                // NumberFormatException. With null text, id stays null.
                if (propertySoapStringPrimitive.toString() != null) {
                    this.id = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.id = (Integer) propertyObject;
            }
        }
        if (propertySoapObject.c("name")) {
            Object propertyObject = propertySoapObject.a("name");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.name = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.name = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("value")) {
            Object propertyObject = propertySoapObject.a("value");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    // new BigDecimal accepts forms such as "-0.5" or "1E+3". Empty or non-numeric
                    // text throws NumberFormatException.
                    this.value = new BigDecimal(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof java.math.BigDecimal) {
                this.value = (java.math.BigDecimal) propertyObject;
            }
        }
        if (propertySoapObject.c("remainingValue")) {
            Object propertyObject = propertySoapObject.a("remainingValue");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.remainingValue = new BigDecimal(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof java.math.BigDecimal) {
                this.remainingValue = (java.math.BigDecimal) propertyObject;
            }
        }
        if (propertySoapObject.c("unit")) {
            Object propertyObject = propertySoapObject.a("unit");
            // There is no type check here. Whatever a returns, including null, goes to
            // extendedSoapSerializationEnvelope.get with Currency.class. The cast throws
            // ClassCastException if that call returns any other non-null type.
            this.unit = (Currency) extendedSoapSerializationEnvelope.get(propertyObject, Currency.class);
        }
        if (propertySoapObject.c("smallImageId")) {
            Object propertyObject = propertySoapObject.a("smallImageId");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.smallImageId = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.smallImageId = (Integer) propertyObject;
            }
        }
        if (propertySoapObject.c("shopIds")) {
            Object propertyObject = propertySoapObject.a("shopIds");
            // Unlike the other object fields, shopIds becomes non-null whenever the property is
            // present, even if a returned null, because a new ShopIds is always constructed.
            this.shopIds = new ShopIds(propertyObject, extendedSoapSerializationEnvelope);
        }
        if (propertySoapObject.c("headline")) {
            Object propertyObject = propertySoapObject.a("headline");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.headline = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.headline = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("title")) {
            Object propertyObject = propertySoapObject.a("title");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.title = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.title = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("description")) {
            Object propertyObject = propertySoapObject.a("description");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.description = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.description = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("validFrom")) {
            Object propertyObject = propertySoapObject.a("validFrom");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    // The accepted date formats, and the result for bad text, depend on
                    // Helper.ConvertFromWebService.
                    this.validFrom = Helper.ConvertFromWebService(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof java.util.Date) {
                this.validFrom = (java.util.Date) propertyObject;
            }
        }
        if (propertySoapObject.c("validTill")) {
            Object propertyObject = propertySoapObject.a("validTill");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof java.util.Date) {
                this.validTill = (java.util.Date) propertyObject;
            }
        }
        if (propertySoapObject.c("bigImageId")) {
            Object propertyObject = propertySoapObject.a("bigImageId");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.bigImageId = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.bigImageId = (Integer) propertyObject;
            }
        }
        if (propertySoapObject.c("serialNumber")) {
            Object propertyObject = propertySoapObject.a("serialNumber");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.serialNumber = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.serialNumber = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("webcode")) {
            Object propertyObject = propertySoapObject.a("webcode");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.webcode = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.webcode = (String) propertyObject;
            }
        }
        if (propertySoapObject.c("hideQr")) {
            Object propertyObject = propertySoapObject.a("hideQr");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    // Boolean.valueOf never throws: "TRUE" gives TRUE, while "1", "yes" or an
                    // empty string give FALSE.
                    this.hideQr = Boolean.valueOf(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Boolean) {
                this.hideQr = (Boolean) propertyObject;
            }
        }
        if (propertySoapObject.c("creationDateAndTime")) {
            Object propertyObject = propertySoapObject.a("creationDateAndTime");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.creationDateAndTime = Helper.ConvertFromWebService(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof java.util.Date) {
                this.creationDateAndTime = (java.util.Date) propertyObject;
            }
        }
        if (propertySoapObject.c("timeframeInMinutes")) {
            Object propertyObject = propertySoapObject.a("timeframeInMinutes");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.timeframeInMinutes = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.timeframeInMinutes = (Integer) propertyObject;
            }
        }
        if (propertySoapObject.c("type")) {
            Object propertyObject = propertySoapObject.a("type");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    // fromString matches case-sensitively, so "checkin" or any unknown name leaves
                    // type null instead of throwing.
                    this.type = CampaignObjectType.fromString(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof CampaignObjectType) {
                this.type = (CampaignObjectType) propertyObject;
            }
        }
    }

    public Integer getBigImageId() {
        return this.bigImageId;
    }

    public Date getCreationDateAndTime() {
        return this.creationDateAndTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getHeadline() {
        return this.headline;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the value for an index from 0 to 18, in the same order getPropertyInfo names them,
     * and returns null for any other index. Seven fields (value, remainingValue, shopIds,
     * serialNumber, webcode, timeframeInMinutes and type) return p.NullSkip when null; the other
     * twelve return plain null.
     */
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.id;
            case 1:
                return this.name;
            case 2:
                if (this.value != null) {
                    // toPlainString never uses exponent notation. For example, new
                    // BigDecimal("1E+3") is written as "1000".
                    return this.value.toPlainString();
                }
                return p.NullSkip;
            case 3:
                if (this.remainingValue != null) {
                    // Same plain rendering as value, so an amount with scale 2 such as 2.50 goes
                    // out as "2.50".
                    return this.remainingValue.toPlainString();
                }
                return p.NullSkip;
            case 4:
                return this.unit;
            case 5:
                return this.smallImageId;
            case 6:
                if (this.shopIds != null) {
                    return this.shopIds;
                }
                return p.NullSkip;
            case 7:
                return this.headline;
            case 8:
                return this.title;
            case 9:
                return this.description;
            case 10:
                return this.validFrom;
            case 11:
                return this.validTill;
            case 12:
                return this.bigImageId;
            case 13:
                if (this.serialNumber != null) {
                    return this.serialNumber;
                }
                return p.NullSkip;
            case 14:
                if (this.webcode != null) {
                    return this.webcode;
                }
                return p.NullSkip;
            case 15:
                return this.hideQr;
            case 16:
                return this.creationDateAndTime;
            case 17:
                if (this.timeframeInMinutes != null) {
                    return this.timeframeInMinutes;
                }
                return p.NullSkip;
            case 18:
                if (this.type != null) {
                    // Sends the constant's name, for example "THIRD_PARTY_CHECKIN", because the
                    // enum does not override toString, and fromString maps that name back.
                    return this.type.toString();
                }
                return p.NullSkip;
            default:
                // Any index outside 0 to 18, including a negative one, yields null.
                return null;
        }
    }

    /**
     * Must equal the number of indexes handled by getProperty and getPropertyInfo. Adding a field
     * means raising this count and adding the same index to both switches.
     */
    public int getPropertyCount() {
        return 19;
    }

    /**
     * For each index, sets info.e to a class, info.a to the same name the constructor looks up for
     * that field, and info.b to "". properties is not used, and an index outside 0 to 18 leaves
     * info untouched.
     */
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.e = n.INTEGER_CLASS;
                info.a = "id";
                info.b = "";
                return;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "name";
                info.b = "";
                return;
            case 2:
                // Declared as a string because getProperty emits value through toPlainString;
                // remainingValue at index 3 follows the same rule.
                info.e = n.STRING_CLASS;
                info.a = "value";
                info.b = "";
                return;
            case 3:
                info.e = n.STRING_CLASS;
                info.a = "remainingValue";
                info.b = "";
                return;
            case 4:
                info.e = Currency.class;
                info.a = "unit";
                info.b = "";
                return;
            case 5:
                info.e = n.INTEGER_CLASS;
                info.a = "smallImageId";
                info.b = "";
                return;
            case 6:
                info.e = n.VECTOR_CLASS;
                info.a = "shopIds";
                info.b = "";
                return;
            case 7:
                info.e = n.STRING_CLASS;
                info.a = "headline";
                info.b = "";
                return;
            case 8:
                info.e = n.STRING_CLASS;
                info.a = "title";
                info.b = "";
                return;
            case 9:
                info.e = n.STRING_CLASS;
                info.a = "description";
                info.b = "";
                return;
            case 10:
                info.e = n.STRING_CLASS;
                info.a = "validFrom";
                info.b = "";
                return;
            case 11:
                info.e = n.STRING_CLASS;
                info.a = "validTill";
                info.b = "";
                return;
            case 12:
                info.e = n.INTEGER_CLASS;
                info.a = "bigImageId";
                info.b = "";
                return;
            case 13:
                info.e = n.STRING_CLASS;
                info.a = "serialNumber";
                info.b = "";
                return;
            case 14:
                info.e = n.STRING_CLASS;
                info.a = "webcode";
                info.b = "";
                return;
            case 15:
                // hideQr is the only field declared with BOOLEAN_CLASS, matching the Boolean that
                // getProperty returns at index 15.
                info.e = n.BOOLEAN_CLASS;
                info.a = "hideQr";
                info.b = "";
                return;
            case 16:
                info.e = n.STRING_CLASS;
                info.a = "creationDateAndTime";
                info.b = "";
                return;
            case 17:
                info.e = n.INTEGER_CLASS;
                info.a = "timeframeInMinutes";
                info.b = "";
                return;
            case 18:
                // type is declared as a string because getProperty sends the constant's name, not
                // the enum object.
                info.e = n.STRING_CLASS;
                info.a = "type";
                info.b = "";
                return;
            default:
                return;
        }
    }

    public BigDecimal getRemainingValue() {
        return this.remainingValue;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public ShopIds getShopIds() {
        return this.shopIds;
    }

    public Integer getSmallImageId() {
        return this.smallImageId;
    }

    public Integer getTimeframeInMinutes() {
        return this.timeframeInMinutes;
    }

    public String getTitle() {
        return this.title;
    }

    public CampaignObjectType getType() {
        return this.type;
    }

    public Currency getUnit() {
        return this.unit;
    }

    public Date getValidFrom() {
        return this.validFrom;
    }

    public Date getValidTill() {
        return this.validTill;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public String getWebcode() {
        return this.webcode;
    }

    /**
     * Returns a Boolean, not a boolean, so an unset hideQr gives null, and unboxing it in a
     * condition would throw NullPointerException.
     */
    public Boolean isHideQr() {
        return this.hideQr;
    }

    public void setBigImageId(Integer bigImageId) {
        this.bigImageId = bigImageId;
    }

    public void setCreationDateAndTime(Date creationDateAndTime) {
        this.creationDateAndTime = creationDateAndTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHideQr(Boolean hideQr) {
        this.hideQr = hideQr;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(int index, Object value) {
    }

    public void setRemainingValue(BigDecimal remainingValue) {
        this.remainingValue = remainingValue;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Passing null makes getProperty return p.NullSkip at index 6.
     */
    public void setShopIds(ShopIds shopIds) {
        this.shopIds = shopIds;
    }

    public void setSmallImageId(Integer smallImageId) {
        this.smallImageId = smallImageId;
    }

    public void setTimeframeInMinutes(Integer timeframeInMinutes) {
        this.timeframeInMinutes = timeframeInMinutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passing null makes getProperty return p.NullSkip at index 18.
     */
    public void setType(CampaignObjectType type) {
        this.type = type;
    }

    public void setUnit(Currency unit) {
        this.unit = unit;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date show through getValidFrom
     * and getProperty.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * Stored as given with its scale, so setValue(new BigDecimal("5.00")) is written out as
     * "5.00".
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setWebcode(String webcode) {
        this.webcode = webcode;
    }
}
