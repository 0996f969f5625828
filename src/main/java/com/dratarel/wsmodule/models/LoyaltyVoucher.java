/*
 * Holds one loyalty voucher and converts it to and from a keyed response object. The two-argument
 * constructor reads each field by key. It accepts either a p wrapper whose text is parsed or a
 * value already of the field's type, and leaves the field null otherwise. getPropertyCount,
 * getProperty and getPropertyInfo expose the same sixteen fields by index 0 to 15, so the index
 * order in the last two must stay in step. The plain getters and setters give direct access, while
 * setProperty leaves the object unchanged.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Container class with loyalty voucher data
 */
public class LoyaltyVoucher extends a_2 implements g {
    private Integer id;
    private Integer loyaltyCardId;
    private String title;
    private String headline;
    /**
     * Kept as BigDecimal so text such as "10.50" is read without binary rounding and keeps its
     * scale of 2; getProperty returns it as a string.
     */
    private BigDecimal value;
    /**
     * Read from text through ValueUnit.fromString and returned by getProperty as
     * valueUnit.toString().
     */
    private ValueUnit valueUnit;
    private String longText;
    private Integer imageId;
    private Integer maxInstancesCount;
    /**
     * validFrom and validTill are parsed from text by Helper.ConvertFromWebService, the same call
     * MarshalDate uses for dateTime elements.
     */
    private Date validFrom;
    private Date validTill;
    /**
     * The four instance counters are stored exactly as received; nothing here checks them against
     * maxInstancesCount or against each other.
     */
    private Integer inactiveInstancesCount;
    private Integer activeInstancesCount;
    private Integer checkedOutInstancesCount;
    private Integer newlyCreatedInstancesCount;
    /**
     * Built by handing the raw value to the RetailerShopIds constructor, and the one entry
     * declared with n.VECTOR_CLASS in getPropertyInfo.
     */
    private RetailerShopIds retailerShopIds;

    /**
     * Empty constructor.
     */
    public LoyaltyVoucher()
    {
        // Leaves all sixteen fields null; callers fill them through the setters.
        super();
    }

    /**
     * Constructor that receives deserialized loyalty voucher response from WS
     *
     * @param soapObject deserialized object
     * @param envelope   SOAP WS serialization envelope
     */
    @SuppressWarnings({ "unchecked", "UnusedParameters" })
    public LoyaltyVoucher(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        super();
        // A null argument gives the same all-null object as the empty constructor.
        if (soapObject == null) {
            return;
        }
        // A non-null argument that is not an o makes this cast throw ClassCastException before any
        // field is set.
        o ksoapObject = (o) soapObject;
        // Each key except retailerShopIds follows this shape: the read runs only when c(key) is
        // true, a(key) fetches the value, an exact p takes the text path, and a value already of
        // the field's type is cast. For example a p whose text is "42" gives id = 42, while "42.0"
        // or "" makes Integer.parseInt throw NumberFormatException and aborts the constructor.
        if (ksoapObject.c("id")) {
            Object obj = ksoapObject.a("id");
            // getClass().equals matches p exactly, so an instance of a subclass of p skips the
            // text path and, not being an Integer, leaves id null.
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.id = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                // Any other type, such as a Long, is ignored and id stays null.
                this.id = (Integer)obj;
            }
        }

        if (ksoapObject.c("loyaltyCardId")) {
            Object obj = ksoapObject.a("loyaltyCardId");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.loyaltyCardId = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.loyaltyCardId = (Integer)obj;
            }
        }

        if (ksoapObject.c("loyaltyCardId")) {
            Object obj = ksoapObject.a("loyaltyCardId");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.loyaltyCardId = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.loyaltyCardId = (Integer)obj;
            }
        }

        // Text fields take the wrapper's text unchanged, with no trimming or parsing.
        if (ksoapObject.c("title")) {
            Object obj = ksoapObject.a("title");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.title = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.title = (String)obj;
            }
        }

        if (ksoapObject.c("headline")) {
            Object obj = ksoapObject.a("headline");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.headline = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.headline = (String)obj;
            }
        }

        if (ksoapObject.c("headline")) {
            Object obj = ksoapObject.a("headline");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.headline = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.headline = (String)obj;
            }
        }

        // new BigDecimal keeps the text's scale, so "5" and "5.00" give values that compareTo
        // treats as equal but equals does not.
        if (ksoapObject.c("value")) {
            Object obj = ksoapObject.a("value");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.value = new BigDecimal(j.toString());
                }
            } else if (obj != null && obj instanceof BigDecimal) {
                this.value = (BigDecimal)obj;
            }
        }

        if (ksoapObject.c("value")) {
            Object obj = ksoapObject.a("value");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.value = new BigDecimal(j.toString());
                }
            } else if (obj != null && obj instanceof BigDecimal) {
                this.value = (BigDecimal)obj;
            }
        }

        // Mapping the text to a unit is left to ValueUnit.fromString; a value that already is a
        // ValueUnit is kept as is.
        if (ksoapObject.c("valueUnit")) {
            Object obj = ksoapObject.a("valueUnit");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.valueUnit = ValueUnit.fromString(j.toString());
                }
            } else if (obj != null && obj instanceof ValueUnit) {
                this.valueUnit = (ValueUnit)obj;
            }
        }

        if (ksoapObject.c("longText")) {
            Object obj = ksoapObject.a("longText");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.longText = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.longText = (String)obj;
            }
        }

        if (ksoapObject.c("imageId")) {
            Object obj = ksoapObject.a("imageId");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.imageId = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.imageId = (Integer)obj;
            }
        }

        if (ksoapObject.c("maxInstancesCount")) {
            Object obj = ksoapObject.a("maxInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.maxInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.maxInstancesCount = (Integer)obj;
            }
        }

        // Text dates go through Helper.ConvertFromWebService; a value that is already a Date is
        // stored by reference.
        if (ksoapObject.c("validFrom")) {
            Object obj = ksoapObject.a("validFrom");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.validFrom = Helper.ConvertFromWebService(j.toString());
                }
            } else if (obj != null && obj instanceof Date) {
                this.validFrom = (Date)obj;
            }
        }

        // validTill is read independently of validFrom; nothing here checks that it falls after
        // validFrom.
        if (ksoapObject.c("validTill")) {
            Object obj = ksoapObject.a("validTill");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(j.toString());
                }
            } else if (obj != null && obj instanceof Date) {
                this.validTill = (Date)obj;
            }
        }

        // Counter fields share the Integer path, so a negative text such as "-1" parses and is
        // stored unchanged.
        if (ksoapObject.c("inactiveInstancesCount")) {
            Object obj = ksoapObject.a("inactiveInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.inactiveInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.inactiveInstancesCount = (Integer)obj;
            }
        }

        if (ksoapObject.c("activeInstancesCount")) {
            Object obj = ksoapObject.a("activeInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.activeInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.activeInstancesCount = (Integer)obj;
            }
        }

        if (ksoapObject.c("checkedOutInstancesCount")) {
            Object obj = ksoapObject.a("checkedOutInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.checkedOutInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.checkedOutInstancesCount = (Integer)obj;
            }
        }

        if (ksoapObject.c("newlyCreatedInstancesCount")) {
            Object obj = ksoapObject.a("newlyCreatedInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.newlyCreatedInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.newlyCreatedInstancesCount = (Integer)obj;
            }
        }

        if (ksoapObject.c("newlyCreatedInstancesCount")) {
            Object obj = ksoapObject.a("newlyCreatedInstancesCount");
            if (obj != null && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (j.toString() != null) {
                    this.newlyCreatedInstancesCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.newlyCreatedInstancesCount = (Integer)obj;
            }
        }

        // Unlike the other fields there is no type check here; the raw value and the envelope go
        // straight to RetailerShopIds.
        if (ksoapObject.c("retailerShopIds")) {
            Object obj = ksoapObject.a("retailerShopIds");
            // obj is passed even when a(key) returned null, so handling of an empty value rests
            // with the RetailerShopIds constructor.
            this.retailerShopIds = new RetailerShopIds(obj, envelope);
        }
    }

    public Integer getActiveInstancesCount() {
        return activeInstancesCount;
    }

    public Integer getCheckedOutInstancesCount() {
        return checkedOutInstancesCount;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Null when the key was absent, held a non-Integer value, or the object was built with the
     * empty constructor.
     */
    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public Integer getInactiveInstancesCount() {
        return inactiveInstancesCount;
    }

    public String getLongText() {
        return longText;
    }

    public Integer getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public Integer getMaxInstancesCount() {
        return maxInstancesCount;
    }

    public Integer getNewlyCreatedInstancesCount() {
        return newlyCreatedInstancesCount;
    }

    /**
     * Returns the field for an index, in the same order getPropertyInfo describes them, so index 4
     * is value in both; getPropertyCount bounds the range.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.id;
        }
        if (i == 1) {
            return this.loyaltyCardId;
        }
        if (i == 2) {
            return this.title;
        }
        if (i == 3) {
            // Null headline, value, valueUnit and retailerShopIds yield p.NullSkip, while null id,
            // loyaltyCardId, title, longText, imageId, dates and the four instance counters come
            // back as plain null.
            if (this.headline != null) {
                return this.headline;
            }
            return p.NullSkip;
        }
        if (i == 4) {
            if (this.value != null) {
                // Returned as a string to match STRING_CLASS at index 4 in getPropertyInfo; a
                // value of 10.50 comes back as "10.50".
                return this.value.toString();
            }
            return p.NullSkip;
        }
        if (i == 5) {
            if (this.valueUnit != null) {
                return this.valueUnit.toString();
            }
            return p.NullSkip;
        }
        if (i == 6) {
            return this.longText;
        }
        if (i == 7) {
            return this.imageId;
        }
        if (i == 8) {
            // The only index that answers a null field with p.NullNilElement instead of
            // p.NullSkip.
            if (this.maxInstancesCount != null) {
                return this.maxInstancesCount;
            }
            return p.NullNilElement;
        }
        if (i == 9) {
            return this.validFrom;
        }
        if (i == 10) {
            return this.validTill;
        }
        if (i == 11) {
            return this.inactiveInstancesCount;
        }
        if (i == 12) {
            return this.activeInstancesCount;
        }
        if (i == 13) {
            return this.checkedOutInstancesCount;
        }
        if (i == 14) {
            return this.newlyCreatedInstancesCount;
        }
        if (i == 15) {
            if (this.retailerShopIds != null) {
                return this.retailerShopIds;
            }
            return p.NullSkip;
        }
        // Any index outside 0 to 15, including negatives, gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo; raising it
        // without adding branches makes new indexes return null and leaves their info unset.
        return 16;
    }

    /**
     * Sets three members of kPropertyInfo per index: e to one of n's class constants, a to the
     * same key the constructor reads, and b to an empty string. The hashtable is not read, and an
     * index outside 0 to 15 leaves kPropertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, @SuppressWarnings("rawtypes") Hashtable hashtable, n kPropertyInfo) {
        if (i == 0) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "id";
            kPropertyInfo.b = "";
        }
        if (i == 1) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "loyaltyCardId";
            kPropertyInfo.b = "";
        }
        if (i == 2) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "title";
            kPropertyInfo.b = "";
        }
        if (i == 3) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "headline";
            kPropertyInfo.b = "";
        }
        if (i == 4) {
            // value and valueUnit are declared as strings because getProperty returns their
            // toString() forms.
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "value";
            kPropertyInfo.b = "";
        }
        if (i == 5) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "valueUnit";
            kPropertyInfo.b = "";
        }
        if (i == 6) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "longText";
            kPropertyInfo.b = "";
        }
        if (i == 7) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "imageId";
            kPropertyInfo.b = "";
        }
        if (i == 8) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "maxInstancesCount";
            kPropertyInfo.b = "";
        }
        if (i == 9) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "validFrom";
            kPropertyInfo.b = "";
        }
        if (i == 10) {
            kPropertyInfo.e = n.STRING_CLASS;
            kPropertyInfo.a = "validTill";
            kPropertyInfo.b = "";
        }
        if (i == 11) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "inactiveInstancesCount";
            kPropertyInfo.b = "";
        }
        if (i == 12) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "activeInstancesCount";
            kPropertyInfo.b = "";
        }
        if (i == 13) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "checkedOutInstancesCount";
            kPropertyInfo.b = "";
        }
        if (i == 14) {
            kPropertyInfo.e = n.INTEGER_CLASS;
            kPropertyInfo.a = "newlyCreatedInstancesCount";
            kPropertyInfo.b = "";
        }
        if (i == 15) {
            // getProperty returns the RetailerShopIds object itself for this index, or p.NullSkip
            // when it is null.
            kPropertyInfo.e = n.VECTOR_CLASS;
            kPropertyInfo.a = "retailerShopIds";
            kPropertyInfo.b = "";
        }
    }

    /**
     * Returns the same RetailerShopIds object this voucher holds, not a copy.
     */
    public RetailerShopIds getRetailerShopIds() {
        return retailerShopIds;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this voucher's validFrom
     * too.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    public BigDecimal getValue() {
        return value;
    }

    public ValueUnit getValueUnit() {
        return valueUnit;
    }

    public void setActiveInstancesCount(Integer activeInstancesCount) {
        this.activeInstancesCount = activeInstancesCount;
    }

    public void setCheckedOutInstancesCount(Integer checkedOutInstancesCount) {
        this.checkedOutInstancesCount = checkedOutInstancesCount;
    }

    /**
     * A null headline makes getProperty(3) return p.NullSkip rather than null.
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setInactiveInstancesCount(Integer inactiveInstancesCount) {
        this.inactiveInstancesCount = inactiveInstancesCount;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    public void setLoyaltyCardId(Integer loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    /**
     * Setting null here makes getProperty(8) return p.NullNilElement.
     */
    public void setMaxInstancesCount(Integer maxInstancesCount) {
        this.maxInstancesCount = maxInstancesCount;
    }

    public void setNewlyCreatedInstancesCount(Integer newlyCreatedInstancesCount) {
        this.newlyCreatedInstancesCount = newlyCreatedInstancesCount;
    }

    /**
     * Empty body: values set by index are dropped, so fields change only through the constructor
     * or the setters.
     */
    @Override
    public void setProperty(int i, @SuppressWarnings("unused") Object object) {

    }

    /**
     * A null list makes getProperty(15) return p.NullSkip.
     */
    public void setRetailerShopIds(RetailerShopIds retailerShopIds) {
        this.retailerShopIds = retailerShopIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Date is kept by reference, not copied, so later changes to the caller's object show
     * through getValidFrom.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * No scale or range check; the value is stored as given and later returned by getProperty as
     * value.toString().
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * A null unit makes getProperty(5) return p.NullSkip.
     */
    public void setValueUnit(ValueUnit valueUnit) {
        this.valueUnit = valueUnit;
    }

}
