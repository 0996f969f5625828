/*
 * Holds one receipt: its amounts, currency, cancellation state, header and footer text, shop and
 * retailer details, line items, tenders, custom fields and two lists of loyalty card points. The
 * package-private constructor copies each value out of a source object by key. It turns text into
 * Integer, BigDecimal or Boolean and hands nested values to envelope.get. getProperty and
 * getPropertyInfo then present the same data as twenty indexed entries in one shared order. The
 * loyaltyPoints wrapper is split into basePoints and additionalPoints on the way in and rebuilt as
 * a LoyaltyPoints on the way out.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class FormattedReceipt extends a_2 implements Serializable, g {
    /**
     * Every field is a boxed or object type, so a key missing from the source simply leaves its
     * field null.
     */
    private Integer id;
    private BigDecimal sum;
    private BigDecimal savedAmount;
    private BigDecimal paidAmount;
    private ReceiptCurrency currency;
    private Integer receiptCancelTransactionId;
    /**
     * Boolean rather than boolean so the constructor can leave it unset, but isCanceled unboxes
     * it.
     */
    private Boolean canceled;
    private String header;
    private String footer;
    private String sessionId;
    private FormattedReceiptItems lineItems;
    private String shopStreet;
    private String shopCity;
    private String shopZipCode;
    private String shopName;
    private String retailerName;
    private Boolean isPdfAvailable;
    private ReceiptTenders receiptTenders;
    private CustomFields customFields;
    /**
     * basePoints and additionalPoints come from inside the single loyaltyPoints element, and both
     * go back out together at index 19.
     */
    private CardPointsObject basePoints;
    private CardPointsObject additionalPoints;

    public FormattedReceipt() {
    }

    /**
     * A null obj leaves every field null.
     */
    FormattedReceipt(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        o sourceObject = (o) obj;
        // Every scalar key follows one pattern: it is read only when c reports it present. A p
        // value is parsed from its toString, and a value already of the field's type is taken as
        // is. Any other value leaves the field null.
        if (sourceObject.c("id")) {
            Object property = sourceObject.a("id");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Integer.parseInt needs a plain integer string. "42" gives 42, while "4.2" or
                    // "abc" throws NumberFormatException and aborts the whole construction.
                    this.id = Integer.parseInt(((p) property).toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.id = (Integer) property;
            }
        }
        if (sourceObject.c("sum")) {
            Object property = sourceObject.a("sum");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // new BigDecimal keeps the text's scale. "12.50" stays 12.50 with scale 2 and
                    // is not equal under equals to 12.5. Malformed text throws
                    // NumberFormatException.
                    this.sum = new BigDecimal(((p) property).toString());
                }
            } else if (property != null && property instanceof BigDecimal) {
                this.sum = (BigDecimal) property;
            }
        }
        if (sourceObject.c("savedAmount")) {
            Object property = sourceObject.a("savedAmount");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Same BigDecimal parsing as sum, so the scale of the source text is
                    // preserved.
                    this.savedAmount = new BigDecimal(((p) property).toString());
                }
            } else if ( property != null && property instanceof BigDecimal) {
                this.savedAmount = (BigDecimal) property;
            }
        }
        if (sourceObject.c("paidAmount")) {
            Object property = sourceObject.a("paidAmount");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // paidAmount is parsed like sum, but it is the one amount that getProperty
                    // treats as optional.
                    this.paidAmount = new BigDecimal(((p) property).toString());
                }
            } else if (property != null && property instanceof BigDecimal) {
                this.paidAmount = (BigDecimal) property;
            }
        }
        if (sourceObject.c("currency")) {
            // The raw value goes straight to envelope.get with the target class. Unlike the scalar
            // keys, no type check is made here.
            this.currency = (ReceiptCurrency) envelope.get(sourceObject.a("currency"), ReceiptCurrency.class);
        }
        if (sourceObject.c("receiptCancelTransactionId")) {
            Object property = sourceObject.a("receiptCancelTransactionId");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Parsed like id, so a non-integer string throws here too.
                    this.receiptCancelTransactionId = Integer.parseInt(((p) property).toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.receiptCancelTransactionId = (Integer) property;
            }
        }
        if (sourceObject.c("canceled")) {
            Object property = sourceObject.a("canceled");
            if ( property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case. "1", "yes" or
                    // anything else becomes false rather than raising an error.
                    this.canceled = Boolean.valueOf(((p) property).toString());
                }
            } else if (property != null && property instanceof Boolean) {
                this.canceled = (Boolean) property;
            }
        }
        if (sourceObject.c("header")) {
            Object property = sourceObject.a("header");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Text is taken from toString without trimming or other changes.
                    this.header = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.header = (String) property;
            }
        }
        if (sourceObject.c("footer")) {
            Object property = sourceObject.a("footer");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.footer = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.footer = (String) property;
            }
        }
        if (sourceObject.c("sessionId")) {
            Object property = sourceObject.a("sessionId");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.sessionId = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.sessionId = (String) property;
            }
        }
        if (sourceObject.c("lineItems")) {
            // Passed to envelope.get with FormattedReceiptItems.class, which can lead to
            // FormattedReceiptItems' own constructor filling the list.
            this.lineItems = (FormattedReceiptItems) envelope.get(sourceObject.a("lineItems"), FormattedReceiptItems.class);
        }
        if (sourceObject.c("shopStreet")) {
            Object property = sourceObject.a("shopStreet");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.shopStreet = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.shopStreet = (String) property;
            }
        }
        if (sourceObject.c("shopCity")) {
            Object property = sourceObject.a("shopCity");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.shopCity = ((p) property).toString();

                }
            } else if (property != null && property instanceof String) {
                this.shopCity = (String) property;
            }
        }
        if (sourceObject.c("shopZipCode")) {
            Object property = sourceObject.a("shopZipCode");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.shopZipCode = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.shopZipCode = (String) property;
            }
        }
        if (sourceObject.c("shopName")) {
            Object property = sourceObject.a("shopName");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.shopName = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.shopName = (String) property;
            }
        }
        if (sourceObject.c("retailerName")) {
            Object property = sourceObject.a("retailerName");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    this.retailerName = ((p) property).toString();
                }
            } else if (property != null && property instanceof String) {
                this.retailerName = (String) property;
            }
        }
        if (sourceObject.c("isPdfAvailable")) {
            Object property = sourceObject.a("isPdfAvailable");
            if (property != null && property.getClass().equals(p.class)) {
                if (((p) property).toString() != null) {
                    // Same Boolean.valueOf rule as canceled: only "true", ignoring case, becomes
                    // true.
                    this.isPdfAvailable = Boolean.valueOf(((p) property).toString());
                }
            } else if (property != null && property instanceof Boolean) {
                this.isPdfAvailable = (Boolean) property;
            }
        }
        if (sourceObject.c("receiptTenders")) {
            // Nested values are converted through envelope.get with the target class, as for
            // currency.
            this.receiptTenders = (ReceiptTenders) envelope.get(sourceObject.a("receiptTenders"), ReceiptTenders.class);
        }
        if (sourceObject.c("customFields")) {
            this.customFields = (CustomFields) envelope.get(sourceObject.a("customFields"), CustomFields.class);
        }
        // loyaltyPoints is a wrapper. Its value is cast to o and searched separately for
        // basePoints and additionalPoints, so either list can be absent without affecting the
        // other.
        if (sourceObject.c("loyaltyPoints")) {
            o newsourceObject = (o) sourceObject.a("loyaltyPoints");
            if (newsourceObject.c("basePoints")) {
                this.basePoints = (CardPointsObject) envelope.get(newsourceObject.a("basePoints"), CardPointsObject.class);
            }
            if (newsourceObject.c("additionalPoints")) {
                this.additionalPoints =  (CardPointsObject) envelope.get(newsourceObject.a("additionalPoints"), CardPointsObject.class);
            }
        }
    }

    public CardPointsObject getAdditionalPoints() {
        return additionalPoints;
    }

    public CardPointsObject getBasePoints() {
        return basePoints;
    }

    public ReceiptCurrency getCurrency() {
        return currency;
    }

    public CustomFields getCustomFields() {
        return customFields;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public Integer getId() {
        return id;
    }

    public FormattedReceiptItems getLineItems() {
        return lineItems;
    }

    public BigDecimal getPaidAmount() {
        return this.paidAmount;
    }

    /**
     * Case order must match getPropertyInfo and cover 0 to 19 so it agrees with getPropertyCount.
     * An index outside that range returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.id;
            case 1:
                // sum and savedAmount are sent as BigDecimal.toString text, matching STRING_CLASS
                // in getPropertyInfo, so 0.0000001 goes out as "1E-7". Unlike paidAmount, they
                // have no null branch, so both must be set before this index is read.
                return this.sum.toString();
            case 2:
                return this.savedAmount.toString();
            case 3:
                // Optional values give p.NullSkip when null. Indices 0, 4, 6, 7, 8, 10 and 16
                // instead pass their field through even when it is null.
                if (this.paidAmount != null) {
                    return this.paidAmount.toString();
                }
                return p.NullSkip;
            case 4:
                return this.currency;
            case 5:
                if (this.receiptCancelTransactionId != null) {
                    return this.receiptCancelTransactionId;
                }
                return p.NullSkip;
            case 6:
                return this.canceled;
            case 7:
                return this.header;
            case 8:
                return this.footer;
            case 9:
                if (this.sessionId != null) {
                    return this.sessionId;
                }
                return p.NullSkip;
            case 10:
                return this.lineItems;
            case 11:
                if (this.shopStreet != null) {
                    return this.shopStreet;
                }
                return p.NullSkip;
            case 12:
                if (this.shopCity != null) {
                    return this.shopCity;
                }
                return p.NullSkip;
            case 13:
                if (this.shopZipCode != null) {
                    return this.shopZipCode;
                }
                return p.NullSkip;
            case 14:
                if (this.shopName != null) {
                    return this.shopName;
                }
                return p.NullSkip;
            case 15:
                if (this.retailerName != null) {
                    return this.retailerName;
                }
                return p.NullSkip;
            case 16:
                return this.isPdfAvailable;
            case 17:
                if (this.receiptTenders != null) {
                    return this.receiptTenders;
                }
                return p.NullSkip;
            case 18:
                if (this.customFields != null) {
                    return this.customFields;
                }
                return p.NullSkip;
            case 19:
                // Rebuilds the wrapper that the constructor unpacked. Each call makes a fresh
                // LoyaltyPoints holding both lists, even if one of them is null. Only when both
                // are null does this index give p.NullSkip.
                if (this.basePoints != null || this.additionalPoints != null) {
                    LoyaltyPoints loyaltyPoints = new LoyaltyPoints();
                    loyaltyPoints.setBasePoints(basePoints);
                    loyaltyPoints.setAdditionalPoints(additionalPoints);
                    return loyaltyPoints;
                }
                return p.NullSkip;
            default:
                return null;
        }
    }

    /**
     * Fixed at 20, one per case in getProperty and getPropertyInfo. Adding a field means raising
     * this number and extending both switches in the same order.
     */
    @Override
    public int getPropertyCount() {
        return 20;
    }

    /**
     * For each index, a receives the same key string the constructor looks up and e receives the
     * class.
     */
    @Override
    public void getPropertyInfo(int index,
                                @SuppressWarnings("rawtypes") Hashtable properties, n info)
    {
        switch (index) {
            case 0:
                info.e = n.INTEGER_CLASS;
                info.a = "id";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "sum";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "savedAmount";
                break;
            // paidAmount is described as STRING_CLASS, like sum, because getProperty sends its
            // toString text.
            case 3:
                info.e = n.STRING_CLASS;
                info.a = "paidAmount";
                break;
            case 4:
                info.e = ReceiptCurrency.class;
                info.a = "currency";
                break;
            case 5:
                info.e = n.INTEGER_CLASS;
                info.a = "receiptCancelTransactionId";
                break;
            case 6:
                info.e = n.BOOLEAN_CLASS;
                info.a = "canceled";
                break;
            case 7:
                info.e = n.STRING_CLASS;
                info.a = "header";
                break;
            case 8:
                info.e = n.STRING_CLASS;
                info.a = "footer";
                break;
            case 9:
                info.e = n.STRING_CLASS;
                info.a = "sessionId";
                break;
            case 10:
                info.e = FormattedReceiptItems.class;
                info.a = "lineItems";
                break;
            case 11:
                info.e = n.STRING_CLASS;
                info.a = "shopStreet";
                break;
            case 12:
                info.e = n.STRING_CLASS;
                info.a = "shopCity";
                break;
            case 13:
                info.e = n.STRING_CLASS;
                info.a = "shopZipCode";
                break;
            case 14:
                info.e = n.STRING_CLASS;
                info.a = "shopName";
                break;
            case 15:
                info.e = n.STRING_CLASS;
                info.a = "retailerName";
                break;
            case 16:
                info.e = n.BOOLEAN_CLASS;
                info.a = "isPdfAvailable";
                break;
            case 17:
                info.e = ReceiptTenders.class;
                info.a = "receiptTenders";
                break;
            case 18:
                info.e = CustomFields.class;
                info.a = "customFields";
                break;
            // Index 19 describes the rebuilt LoyaltyPoints wrapper, not the two CardPointsObject
            // fields.
            case 19:
                info.e = LoyaltyPoints.class;
                info.a = "loyaltyPoints";
                break;
            default:
                return;
        }
        // Reached only through a break, so an index past 19 leaves info.b as it was.
        info.b = "";
    }

    public Integer getReceiptCancelTransactionId() {
        return this.receiptCancelTransactionId;
    }

    public ReceiptTenders getReceiptTenders() {
        return receiptTenders;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public BigDecimal getSavedAmount() {
        return savedAmount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShopCity() {
        return shopCity;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopStreet() {
        return shopStreet;
    }

    public String getShopZipCode() {
        return shopZipCode;
    }

    public BigDecimal getSum() {
        return sum;
    }

    /**
     * Unboxes the Boolean field, so canceled must already be set by the constructor or
     * setCanceled. A null value throws NullPointerException.
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Same unboxing rule as isCanceled: isPdfAvailable must be non-null before this is called.
     */
    public boolean isPdfAvailable() {
        return isPdfAvailable;
    }


    /**
     * Together with basePoints, this decides whether getProperty index 19 builds a LoyaltyPoints
     * or gives p.NullSkip.
     */
    public void setAdditionalPoints(CardPointsObject additionalPoints) {
        this.additionalPoints = additionalPoints;
    }

    public void setBasePoints(CardPointsObject basePoints) {
        this.basePoints = basePoints;
    }

    /**
     * The primitive argument is boxed, so after this call isCanceled no longer meets a null.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCurrency(ReceiptCurrency currency) {
        this.currency = currency;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLineItems(FormattedReceiptItems lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * Passing null makes getProperty index 3 give p.NullSkip instead of text.
     */
    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Boxes the argument, so isPdfAvailable then has a value to unbox.
     */
    public void setPdfAvailable(boolean isPdfAvailable) {
        this.isPdfAvailable = isPdfAvailable;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    public void setReceiptCancelTransactionId(Integer receiptCancelTransactionId) {
        this.receiptCancelTransactionId = receiptCancelTransactionId;
    }

    /**
     * A null argument makes index 17 give p.NullSkip.
     */
    public void setReceiptTenders(ReceiptTenders receiptTenders) {
        this.receiptTenders = receiptTenders;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public void setSavedAmount(BigDecimal savedAmount) {
        this.savedAmount = savedAmount;
    }

    /**
     * A null argument makes index 9 give p.NullSkip.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopStreet(String shopStreet) {
        this.shopStreet = shopStreet;
    }

    public void setShopZipCode(String shopZipCode) {
        this.shopZipCode = shopZipCode;
    }

    /**
     * sum must be non-null before getProperty index 1 is read, since that index calls toString
     * without a check.
     */
    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }


}
