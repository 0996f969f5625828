/*
 * Holds a visit's certificate id, shop id, view type and timestamp, and maps them to and from a
 * four-slot indexed property form. The package-private constructor reads each field from an o
 * instance by wire name. It takes either a p value whose text is converted, or a value already of
 * the field's type, and absent or unmatched names leave the field null. getProperty and
 * getPropertyInfo share the order giftCertificateId, retailerShopId, view, dateAndTime, and
 * getPropertyCount returns 4 to match.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GiftCertificateVisit implements Serializable, g {

    private Date dateAndTime = null;
    private Integer giftCertificateId;
    private Integer retailerShopId;
    /**
     * Read and written under the wire name view.
     */
    private ViewType viewType;

    GiftCertificateVisit(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        // Throws ClassCastException unless obj is both an a_2 and an o, even though this class
        // itself does not extend a_2.
        o soapObject = (o) (a_2) obj;

        if (soapObject.c("giftCertificateId")) {
            Object value = soapObject.a("giftCertificateId");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException for non-decimal text such as
                    // "", and the exception leaves the constructor.
                    giftCertificateId = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                giftCertificateId = (Integer) value;
            }
        }
        if (soapObject.c("retailerShopId")) {
            Object value = soapObject.a("retailerShopId");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    retailerShopId = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                retailerShopId = (Integer) value;
            }
        }
        if (soapObject.c("view")) {
            Object value = soapObject.a("view");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // The result of ViewType.fromString is stored as is, so whatever it yields for
                    // unrecognised text becomes the field value.
                    viewType = ViewType.fromString(primitive.toString());
                }
            } else if (value != null && value instanceof ViewType) {
                viewType = (ViewType) value;
            }
        }
        if (soapObject.c("dateAndTime")) {
            Object value = soapObject.a("dateAndTime");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // The text is converted by Helper.ConvertFromWebService, and the result is
                    // stored without further checks.
                    dateAndTime = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value != null && value instanceof Date) {
                dateAndTime = (Date) value;
            }
        }

    }

    public GiftCertificateVisit() {
    }

    public Date getDateAndTime() {
        return this.dateAndTime;
    }

    public Integer getGiftCertificateId() {
        return this.giftCertificateId;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object result = null;
        if (propertyIndex == 0) {
            result = this.giftCertificateId;
        } else if (propertyIndex == 1) {
            result = this.retailerShopId;
        } else if (propertyIndex == 2) {
            // Indexes 2 and 3 swap a null field for p.NullSkip, and viewType goes out as its
            // toString() text. The two ids are returned even when null, and any index outside 0 to
            // 3 gives null.
            result = this.viewType != null ? this.viewType.toString() : p.NullSkip;
        } else if (propertyIndex == 3) {
            result = this.dateAndTime != null ? this.dateAndTime : p.NullSkip;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, n info) {
        // These are separate if blocks rather than else-if, but each matches one index only. At
        // most one block runs, and an index outside 0 to 3 leaves info unchanged.
        if (index == 0) {
            info.e = n.INTEGER_CLASS;
            info.a = "giftCertificateId";
            info.b = "";
        }
        if (index == 1) {
            info.e = n.INTEGER_CLASS;
            info.a = "retailerShopId";
            info.b = "";
        }
        if (index == 2) {
            info.e = n.STRING_CLASS;
            info.a = "view";
            info.b = "";
        }
        if (index == 3) {
            info.e = n.STRING_CLASS;
            info.a = "dateAndTime";
            info.b = "";
        }
    }

    public Integer getRetailerShopId() {
        return this.retailerShopId;
    }

    public ViewType getViewType() {
        return this.viewType;
    }

    /**
     * Package-private, as is setRetailerShopId, so only code in this package can set the timestamp
     * and the shop id.
     */
    void setDateAndTime(Date dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setGiftCertificateId(Integer giftCertificateId) {
        this.giftCertificateId = giftCertificateId;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }

    void setRetailerShopId(Integer retailerShopId) {
        this.retailerShopId = retailerShopId;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
