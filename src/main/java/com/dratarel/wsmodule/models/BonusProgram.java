/*
 * Holds one bonus program's id, provider, display names, logo id and customer loyalty card. The
 * package-private constructor fills these fields one by one from a property object o. getProperty,
 * getPropertyCount and getPropertyInfo expose the same nine fields by index 0 to 8 for writing
 * back, so those three methods must agree on order and count. Setters change the fields in place.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCard;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class BonusProgram extends a_2 implements Serializable, g {
    private Integer id;
    private LoyaltyProvider identifier;
    private String name;
    private String pointsName;
    private String couponsName;
    private String giftCertificatesName;
    private String newsName;
    private Integer logoImageId;
    private LoyaltyCard customerLoyaltyCard;

    public BonusProgram() {
    }

    /**
     * Returns with every field left null when envelope is null. Any other envelope must be an o,
     * or the cast throws ClassCastException. A field whose key makes object.c return false stays
     * null.
     */
    BonusProgram(Object envelope, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        if (envelope == null) return;
        o object = (o) envelope;
        Object obj;

        // Each block reads the value with object.a and accepts two forms. The first is an exact p;
        // because this uses getClass equality, a subclass of p falls through. Its toString is
        // converted. The second is a value already of the field's type. Anything else leaves the
        // field null.
        if (object.c("id")) {
            obj = object.a("id");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Example: a p whose text is "42" sets id to 42, while text such as "abc" or
                    // "" makes Integer.parseInt throw NumberFormatException and aborts
                    // construction.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                id = (Integer) obj;
            }
        }

        if (object.c("identifier")) {
            obj = object.a("identifier");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Converting the text into a provider is left to LoyaltyProvider.fromString.
                    identifier = LoyaltyProvider.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof LoyaltyProvider) {
                identifier = (LoyaltyProvider) obj;
            }
        }

        if (object.c("name")) {
            obj = object.a("name");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                name = (String) obj;
            }
        }

        if (object.c("pointsName")) {
            obj = object.a("pointsName");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    pointsName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                pointsName = (String) obj;
            }
        }

        if (object.c("couponsName")) {
            obj = object.a("couponsName");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    couponsName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                couponsName = (String) obj;
            }
        }

        if (object.c("giftCertificatesName")) {
            obj = object.a("giftCertificatesName");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    giftCertificatesName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                giftCertificatesName = (String) obj;
            }
        }

        if (object.c("newsName")) {
            obj = object.a("newsName");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    newsName = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                newsName = (String) obj;
            }
        }

        if (object.c("logoImageId")) {
            obj = object.a("logoImageId");

            if (obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Parsed the same way as id, with the same NumberFormatException on
                    // non-numeric text.
                    logoImageId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                logoImageId = (Integer) obj;
            }
        }

        if (object.c("customerLoyaltyCard")) {
            // Unlike the other fields, the raw value goes to the envelope's get with
            // LoyaltyCard.class and the result is cast; no p or type check happens here.
            customerLoyaltyCard = (LoyaltyCard) soapSerializationEnvelope.get(object.a("customerLoyaltyCard"), LoyaltyCard.class);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public String getCouponsName() {
        return couponsName;
    }

    public LoyaltyCard getCustomerLoyaltyCard() {
        return customerLoyaltyCard;
    }

    @SuppressWarnings("WeakerAccess")
    public String getGiftCertificatesName() {
        return giftCertificatesName;
    }

    @SuppressWarnings("WeakerAccess")
    public Integer getId() {
        return id;
    }

    @SuppressWarnings("WeakerAccess")
    public LoyaltyProvider getIdentifier() {
        return identifier;
    }

    @SuppressWarnings("WeakerAccess")
    public Integer getLogoImageId() {
        return logoImageId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getName() {
        return name;
    }

    @SuppressWarnings("WeakerAccess")
    public String getNewsName() {
        return newsName;
    }

    @SuppressWarnings("WeakerAccess")
    public String getPointsName() {
        return pointsName;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return id;
        } else if (index == 1) {
            return identifier != null ? identifier.toString() : p.NullSkip;
        } else if (index == 2) {
            return name;
        } else if (index == 3) {
            return pointsName != null ? pointsName : p.NullSkip;
        } else if (index == 4) {
            return couponsName != null ? couponsName : p.NullSkip;
        } else if (index == 5) {
            return giftCertificatesName != null ? giftCertificatesName : p.NullSkip;
        } else if (index == 6) {
            return newsName != null ? newsName : p.NullSkip;
        } else if (index == 7) {
            return logoImageId != null ? logoImageId : p.NullSkip;
        } else if (index == 8) {
            return customerLoyaltyCard;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexed branches in getProperty and getPropertyInfo; raising it
        // without adding branches makes index 9 yield null.
        return 9;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // For each index this assigns a type to e, the field's key string (spelled as in the
        // constructor) to a, and an empty string to b. The ifs are separate rather than else-if,
        // and at most one matches; an index outside 0 to 8 leaves propertyInfo unchanged.
        if (i == 0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "id";
            propertyInfo.b = "";
        }
        if (i == 1) {
            // Typed n.STRING_CLASS because getProperty sends identifier's toString, not the
            // LoyaltyProvider value.
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "identifier";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "name";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "pointsName";
            propertyInfo.b = "";
        }
        if (i == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "couponsName";
            propertyInfo.b = "";
        }
        if (i == 5) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "giftCertificatesName";
            propertyInfo.b = "";
        }
        if (i == 6) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "newsName";
            propertyInfo.b = "";
        }
        if (i == 7) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "logoImageId";
            propertyInfo.b = "";
        }
        if (i == 8) {
            // The only entry typed with a model class instead of an n constant, matching the
            // envelope lookup the constructor uses for this field.
            propertyInfo.e = LoyaltyCard.class;
            propertyInfo.a = "customerLoyaltyCard";
            propertyInfo.b = "";
        }
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setCustomerLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.customerLoyaltyCard = loyaltyCard;
    }

    public void setGiftCertificatesName(String giftCertificatesName) {
        this.giftCertificatesName = giftCertificatesName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentifier(LoyaltyProvider identifier) {
        this.identifier = identifier;
    }

    public void setLogoImageId(Integer logoImageId) {
        this.logoImageId = logoImageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    @Override
    public void setProperty(int i, Object value) {
    }

}
