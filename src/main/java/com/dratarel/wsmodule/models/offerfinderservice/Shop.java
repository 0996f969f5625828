/*
 * Models a shop record: an id, a name, address parts str/loc/zip, contact fields, opening hours, a
 * group string, a logo image id, a list of image ids, a description, a coordinate, capabilities,
 * two flags and a list of payment methods. The constructor reads each field by key from an o
 * object and leaves it null when the key is missing or the value has an unhandled class. Nested
 * values go to the ShopImageIds, Capabilities and ShopPaymentMethods constructors, and the
 * coordinate goes to envelope.get. getPropertyCount, getProperty and getPropertyInfo share one
 * index order, 0 to 17, which must stay in step.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Shop extends a_2 implements Serializable, g {

    /**
     * Boxed types let null mean the key was absent or its value could not be matched.
     */
    public Integer id;
    public String name;
    public String str;
    public String loc;
    public String zip;
    public String phone;
    public String fax;
    public String www;
    public String openingHours;
    public String retailerShopGroup;
    public Integer logoImageId;
    /**
     * Built by the ShopImageIds constructor from the nested value instead of being parsed in
     * place.
     */
    public ShopImageIds imageIds;
    public String description;
    /**
     * Filled through envelope.get instead of a direct constructor call.
     */
    public Coordinate coordinate;
    public Capabilities capabilities;
    /**
     * Boolean wrappers give three states: true, false, and null when the key is absent or
     * unmatched.
     */
    public Boolean loyaltyEnabled;
    public Boolean paymentEnabled;
    public ShopPaymentMethods paymentMethods;

    /**
     * Leaves every field null.
     */
    public Shop() {}

    public Shop(Object soapobject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves every field null, as the no-argument constructor does.
        if (soapobject == null)
            return;
        // The cast has no check, so a source of any other class throws ClassCastException.
        o rootSchemeObject = (o)soapobject;
        if (rootSchemeObject.c("id")) {
            Object j = rootSchemeObject.a("id");
            if (j != null) {
                // A value of exact class p is parsed from its text, so "305" becomes 305, while
                // text that is not an int throws NumberFormatException out of the constructor. An
                // Integer is used directly, and any other class leaves id null.
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        id = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    id = (java.lang.Integer)j;
            }
        }
        // Each text field from name to retailerShopGroup follows the same steps: a value of class
        // p is taken as its text, a String is kept, and anything else leaves the field null.
        if (rootSchemeObject.c("name")) {
            Object j = rootSchemeObject.a("name");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        name = j_j.toString();
                }
                else if (j instanceof String)
                    name = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("str")) {
            Object j = rootSchemeObject.a("str");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        str = j_j.toString();
                }
                else if (j instanceof String)
                    str = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("loc")) {
            Object j = rootSchemeObject.a("loc");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        loc = j_j.toString();
                }
                else if (j instanceof String)
                    loc = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("zip")) {
            Object j = rootSchemeObject.a("zip");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        zip = j_j.toString();
                }
                else if (j instanceof String)
                    zip = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("phone")) {
            Object j = rootSchemeObject.a("phone");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        phone = j_j.toString();
                }
                else if (j instanceof String)
                    phone = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("fax")) {
            Object j = rootSchemeObject.a("fax");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        fax = j_j.toString();
                }
                else if (j instanceof String)
                    fax = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("www")) {
            Object j = rootSchemeObject.a("www");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        www = j_j.toString();
                }
                else if (j instanceof String)
                    www = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("openingHours")) {
            Object j = rootSchemeObject.a("openingHours");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        openingHours = j_j.toString();
                }
                else if (j instanceof String)
                    openingHours = (java.lang.String)j;
            }
        }
        if (rootSchemeObject.c("retailerShopGroup")) {
            Object j = rootSchemeObject.a("retailerShopGroup");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        retailerShopGroup = j_j.toString();
                }
                else if (j instanceof String)
                    retailerShopGroup = (java.lang.String)j;
            }
        }
        // Parsed like id, so non-numeric text here also aborts the constructor.
        if (rootSchemeObject.c("logoImageId")) {
            Object j = rootSchemeObject.a("logoImageId");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        logoImageId = Integer.parseInt(j_j.toString());
                }
                else if (j instanceof Integer)
                    logoImageId = (java.lang.Integer)j;
            }
        }
        // There is no null check here, unlike the scalar fields. When the key is present a
        // ShopImageIds is always built, and a null value gives an empty list, so imageIds is null
        // only when the key is absent.
        if (rootSchemeObject.c("imageIds")) {
            Object j = rootSchemeObject.a("imageIds");
            imageIds = new ShopImageIds(j, envelope);
        }
        // Follows the same text rules as name.
        if (rootSchemeObject.c("description")) {
            Object j = rootSchemeObject.a("description");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        description = j_j.toString();
                }
                else if (j instanceof String)
                    description = (java.lang.String)j;
            }
        }
        // The value goes to envelope.get with no null or class check, so how a null or unexpected
        // value turns out depends on envelope.get.
        if (rootSchemeObject.c("coordinate")) {
            coordinate = (Coordinate)envelope.get(rootSchemeObject.a("coordinate"), Coordinate.class);
        }
        // As with imageIds, a present key always calls the Capabilities constructor with whatever
        // value is stored, null included.
        if (rootSchemeObject.c("capabilities")) {
            Object j = rootSchemeObject.a("capabilities");
            capabilities = new Capabilities(j, envelope);
        }
        // Boolean.valueOf gives true only for the text "true" in any letter case, so text such as
        // "1" or "yes" becomes false, not null.
        if (rootSchemeObject.c("loyaltyEnabled")) {
            Object j = rootSchemeObject.a("loyaltyEnabled");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null)
                        loyaltyEnabled = Boolean.valueOf(j_j.toString());
                }
                else if (j instanceof Boolean)
                    loyaltyEnabled = (java.lang.Boolean)j;
            }
        }
        // Follows the same rules as loyaltyEnabled.
        if (rootSchemeObject.c("paymentEnabled")) {
            Object j = rootSchemeObject.a("paymentEnabled");
            if (j != null) {
                if (j.getClass().equals(p.class)) {
                    p j_j  = (p)j;
                    if (j_j.toString() != null) {
                        paymentEnabled = Boolean.valueOf(j_j.toString());
                    }
                }
                else if (j instanceof Boolean)
                    paymentEnabled = (java.lang.Boolean)j;
            }
        }
        // A present key always yields a ShopPaymentMethods object, and a null value gives an empty
        // list.
        if (rootSchemeObject.c("paymentMethods")) {
            Object j = rootSchemeObject.a("paymentMethods");
            paymentMethods = new ShopPaymentMethods(j, envelope);
        }
    }

    /**
     * Fixed at 18 to match indexes 0 to 17 in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 18;
    }

    /**
     * Returns fields in the order id, name, str, loc, zip, phone, fax, www, openingHours,
     * retailerShopGroup, logoImageId, imageIds, description, coordinate, capabilities,
     * loyaltyEnabled, paymentEnabled, paymentMethods. Any index outside 0 to 17 returns null.
     */
    public Object getProperty(int paramInt) {
        if (paramInt == 0)
            return id;
        if (paramInt == 1)
            return name;
        if (paramInt == 2)
            return str;
        if (paramInt == 3)
            return loc;
        if (paramInt == 4)
            return zip;
        if (paramInt == 5)
            return phone;
        // fax, www, openingHours, imageIds, capabilities and paymentMethods return p.NullSkip when
        // null, while every other field returns plain null, so only these six get that marker.
        if (paramInt == 6) {
            if (fax != null)
                return fax;
            return p.NullSkip;
        }
        if (paramInt == 7) {
            if (www != null)
                return www;
            return p.NullSkip;
        }
        if (paramInt == 8) {
            if (openingHours != null)
                return openingHours;
            return p.NullSkip;
        }
        if (paramInt == 9)
            return retailerShopGroup;
        if (paramInt == 10)
            return logoImageId;
        if (paramInt == 11) {
            if (imageIds != null)
                return imageIds;
            return p.NullSkip;
        }
        // description, coordinate and the two flags return null directly when unset.
        if (paramInt == 12)
            return description;
        if (paramInt == 13)
            return coordinate;
        if (paramInt == 14) {
            if (capabilities != null)
                return capabilities;
            return p.NullSkip;
        }
        if (paramInt == 15)
            return loyaltyEnabled;
        if (paramInt == 16)
            return paymentEnabled;
        if (paramInt == 17) {
            if (paymentMethods != null)
                return paymentMethods;
            return p.NullSkip;
        }
        return null;
    }

    public void setProperty(int paramInt, Object paramObject){

    }
    /**
     * Puts the type in e and the name in a for each index, using the keys the constructor reads. b
     * is empty for all eighteen fields, and an index outside 0 to 17 leaves the descriptor
     * unchanged.
     */
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo){
        if (paramInt == 0) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "id";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 1) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "name";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 2) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "str";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 3) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "loc";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 4) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "zip";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 5) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "phone";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 6) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "fax";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 7) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "www";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 8) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "openingHours";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 9) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "retailerShopGroup";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 10) {
            paramPropertyInfo.e = ((Class)n.INTEGER_CLASS);
            paramPropertyInfo.a = "logoImageId";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 11) {
            // The list fields at 11, 14 and 17 are described by n.VECTOR_CLASS, not by their own
            // classes, while coordinate at 13 uses Coordinate.class.
            paramPropertyInfo.e = ((Class)n.VECTOR_CLASS);
            paramPropertyInfo.a = "imageIds";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 12) {
            paramPropertyInfo.e = ((Class)n.STRING_CLASS);
            paramPropertyInfo.a = "description";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 13) {
            paramPropertyInfo.e = ((Class)Coordinate.class);
            paramPropertyInfo.a = "coordinate";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 14) {
            paramPropertyInfo.e = ((Class)n.VECTOR_CLASS);
            paramPropertyInfo.a = "capabilities";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 15) {
            // Both flags are described by n.BOOLEAN_CLASS to match their Boolean fields.
            paramPropertyInfo.e = ((Class)n.BOOLEAN_CLASS);
            paramPropertyInfo.a = "loyaltyEnabled";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 16) {
            paramPropertyInfo.e = ((Class)n.BOOLEAN_CLASS);
            paramPropertyInfo.a = "paymentEnabled";
            paramPropertyInfo.b = "";
        }
        if (paramInt == 17) {
            paramPropertyInfo.e = ((Class)n.VECTOR_CLASS);
            paramPropertyInfo.a = "paymentMethods";
            paramPropertyInfo.b = "";
        }
    }
}
