/*
 * Holds a card's id, coupon, gift certificate and point counters, two point-related flags and a
 * registration type, and maps them to and from a nine-slot indexed property form. The
 * package-private constructor reads each field from an o instance by wire name. It converts p text
 * with Integer.parseInt, Boolean.valueOf or LoyaltyCardRegistrationType.fromString, or it takes a
 * value already of the field's type, and missing names leave fields null. getProperty,
 * getPropertyInfo and getPropertyCount share one index order from id at 0 to type at 8, so a field
 * added or moved must change all three.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.LoyaltyCardRegistrationType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Extends a_2 like GiftCertificateGroup. The public no-argument constructor and the setters build
 * a card by hand, with every field starting null.
 */
public class LoyaltyCard extends a_2 implements Serializable, g {

    private Integer id;
    private Integer couponsCount;
    private Integer newCouponsCount;
    private Integer giftCertificatesCount;
    private Integer newGiftCertificatesCount;
    private Integer pointsCount;
    private Boolean pointsBookingEnabled;
    private Boolean pointsAddingEnabled;
    /**
     * Read and written under the wire name type rather than under the field's own name.
     */
    private LoyaltyCardRegistrationType loyaltyCardRegistrationType;

    /**
     * A null argument returns at once and leaves all nine fields null. Fields are read one after
     * another in index order, so a parse failure part way through throws, and the caller gets no
     * instance.
     */
    LoyaltyCard(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        // Throws ClassCastException unless obj is both an a_2 and an o.
        o soapObject = (o) (a_2) obj;

        if (soapObject.c("id")) {
            Object value = soapObject.a("id");
            // getClass().equals matches p exactly, so a subclass of p skips this branch and
            // reaches the instanceof Integer test instead.
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt accepts only decimal int text: "7" gives 7, while "7.5", ""
                    // or a value past Integer.MAX_VALUE throws NumberFormatException out of the
                    // constructor.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                id = (Integer) value;
            }
        }
        if (soapObject.c("couponsCount")) {
            Object value = soapObject.a("couponsCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    couponsCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                couponsCount = (Integer) value;
            }
        }

        if (soapObject.c("newCouponsCount")) {
            Object value = soapObject.a("newCouponsCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    newCouponsCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                newCouponsCount = (Integer) value;
            }
        }

        if (soapObject.c("giftCertificatesCount")) {
            Object value = soapObject.a("giftCertificatesCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    giftCertificatesCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                giftCertificatesCount = (Integer) value;
            }
        }

        if (soapObject.c("newGiftCertificatesCount")) {
            Object value = soapObject.a("newGiftCertificatesCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    newGiftCertificatesCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                newGiftCertificatesCount = (Integer) value;
            }
        }

        if (soapObject.c("pointsCount")) {
            Object value = soapObject.a("pointsCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    pointsCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                pointsCount = (Integer) value;
            }
        }

        if (soapObject.c("pointsBookingEnabled")) {
            Object value = soapObject.a("pointsBookingEnabled");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf(String) never throws and gives true only for "true" in any
                    // letter case. So "1", "yes" or "" all become false rather than null.
                    pointsBookingEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value != null && value instanceof Boolean) {
                pointsBookingEnabled = (Boolean) value;
            }
        }

        if (soapObject.c("pointsAddingEnabled")) {
            Object value = soapObject.a("pointsAddingEnabled");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // The same rule as for pointsBookingEnabled applies: only case-insensitive
                    // "true" gives true.
                    pointsAddingEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value != null && value instanceof Boolean) {
                pointsAddingEnabled = (Boolean) value;
            }
        }

        // The wire name type fills loyaltyCardRegistrationType, and getPropertyInfo index 8 uses
        // the same name.
        if (soapObject.c("type")) {
            Object value = soapObject.a("type");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // The result of LoyaltyCardRegistrationType.fromString is stored as is,
                    // whatever it returns for the given text.
                    loyaltyCardRegistrationType = LoyaltyCardRegistrationType.fromString(primitive.toString());
                }
            } else if (value != null && value instanceof LoyaltyCardRegistrationType) {
                loyaltyCardRegistrationType = (LoyaltyCardRegistrationType) value;
            }
        }
    }

    public LoyaltyCard() {
    }

    /**
     * Like every counter getter here, this returns null when the field was never read or set.
     * Callers that unbox to int then get a NullPointerException.
     */
    public Integer getCouponsCount() {
        return this.couponsCount;
    }

    public Integer getGiftCertificatesCount() {
        return this.giftCertificatesCount;
    }

    public Integer getId() {
        return this.id;
    }

    public LoyaltyCardRegistrationType getLoyaltyCardRegistrationType() {
        return this.loyaltyCardRegistrationType;
    }

    public Integer getNewCouponsCount() {
        return this.newCouponsCount;
    }

    public Integer getNewGiftCertificatesCount() {
        return this.newGiftCertificatesCount;
    }

    public Integer getPointsCount() {
        return this.pointsCount;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Indexes outside 0 to 8 give null. Unlike GiftCertificateVisit, no field is swapped for
        // p.NullSkip, so null fields come back as null. Index 8 returns the enum object itself,
        // not its text, even though getPropertyInfo reports STRING_CLASS for it.
        Object result = null;
        if (propertyIndex == 0) {
            result = this.id;
        } else if (propertyIndex == 1) {
            result = this.couponsCount;
        } else if (propertyIndex == 2) {
            result = this.newCouponsCount;
        } else if (propertyIndex == 3) {
            result = this.giftCertificatesCount;
        } else if (propertyIndex == 4) {
            result = this.newGiftCertificatesCount;
        } else if (propertyIndex == 5) {
            result = this.pointsCount;
        } else if (propertyIndex == 6) {
            result = this.pointsBookingEnabled;
        } else if (propertyIndex == 7) {
            result = this.pointsAddingEnabled;
        } else if (propertyIndex == 8) {
            result = this.loyaltyCardRegistrationType;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the nine indexes handled by getProperty and getPropertyInfo.
        return 9;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, n info) {
        // These are independent if blocks, and each index hits at most one of them. An index
        // outside 0 to 8 leaves info unchanged. Indexes 6 and 7 report BOOLEAN_CLASS, and index 8
        // reports STRING_CLASS.
        if (index == 0) {
            info.e = n.INTEGER_CLASS;
            info.a = "id";
            info.b = "";
        }
        if (index == 1) {
            info.e = n.INTEGER_CLASS;
            info.a = "couponsCount";
            info.b = "";
        }
        if (index == 2) {
            info.e = n.INTEGER_CLASS;
            info.a = "newCouponsCount";
            info.b = "";
        }
        if (index == 3) {
            info.e = n.INTEGER_CLASS;
            info.a = "giftCertificatesCount";
            info.b = "";
        }
        if (index == 4) {
            info.e = n.INTEGER_CLASS;
            info.a = "newGiftCertificatesCount";
            info.b = "";
        }
        if (index == 5) {
            info.e = n.INTEGER_CLASS;
            info.a = "pointsCount";
            info.b = "";
        }
        if (index == 6) {
            info.e = n.BOOLEAN_CLASS;
            info.a = "pointsBookingEnabled";
            info.b = "";
        }
        if (index == 7) {
            info.e = n.BOOLEAN_CLASS;
            info.a = "pointsAddingEnabled";
            info.b = "";
        }
        if (index == 8) {
            info.e = n.STRING_CLASS;
            info.a = "type";
            info.b = "";
        }
    }

    /**
     * Returns the Boolean field itself, which is null when the source had no usable
     * pointsAddingEnabled value, so unboxing it to boolean throws NullPointerException.
     */
    public Boolean isPointsAddingEnabled() {
        return this.pointsAddingEnabled;
    }

    /**
     * Can also be null, for the same reason as isPointsAddingEnabled.
     */
    public Boolean isPointsBookingEnabled() {
        return this.pointsBookingEnabled;
    }

    public void setCouponsCount(Integer couponsCount) {
        this.couponsCount = couponsCount;
    }

    public void setGiftCertificatesCount(Integer giftCertificatesCount) {
        this.giftCertificatesCount = giftCertificatesCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoyaltyCardRegistrationType(LoyaltyCardRegistrationType loyaltyCardRegistrationType) {
        this.loyaltyCardRegistrationType = loyaltyCardRegistrationType;
    }

    public void setNewCouponsCount(Integer newCouponsCount) {
        this.newCouponsCount = newCouponsCount;
    }

    public void setNewGiftCertificatesCount(Integer newGiftCertificatesCount) {
        this.newGiftCertificatesCount = newGiftCertificatesCount;
    }

    public void setPointsAddingEnabled(Boolean pointsAddingEnabled) {
        this.pointsAddingEnabled = pointsAddingEnabled;
    }

    public void setPointsBookingEnabled(Boolean pointsBookingEnabled) {
        this.pointsBookingEnabled = pointsBookingEnabled;
    }

    public void setPointsCount(Integer pointsCount) {
        this.pointsCount = pointsCount;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
