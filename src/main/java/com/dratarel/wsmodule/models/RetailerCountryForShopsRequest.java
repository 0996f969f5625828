/*
 * Holds a country code and an id for a request and converts them to and from an indexed property
 * form. The package-private constructor fills the fields from a parsed source object.
 * getPropertyCount, getPropertyInfo and getProperty expose the same two fields by index for
 * writing. Index 0 is countryAlpha2 and index 1 is the id, which travels under the element name
 * retailerCountryId, so the constructor and getPropertyInfo must keep that pairing.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerCountryForShopsRequest extends a_2 implements Serializable, g {
    private String countryAlpha2;
    private Integer id;

    public RetailerCountryForShopsRequest() {}

    /**
     * Each field is read only when c(name) returns true. A p value is taken through its toString
     * text, a plain String or Integer is taken as is, and anything else leaves the field null. For
     * the id, text such as "42" becomes Integer 42, and non-numeric text makes Integer.parseInt
     * throw NumberFormatException out of the constructor.
     */
    RetailerCountryForShopsRequest(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        if (__soapObject.c("countryAlpha2")) {
            Object value = __soapObject.a("countryAlpha2");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    this.countryAlpha2 = primitive.toString();
                }
            } else if (value != null && (value instanceof String)) {
                this.countryAlpha2 = (String) value;
            }
        }
        if (__soapObject.c("retailerCountryId")) {
            Object value = __soapObject.a("retailerCountryId");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() == null) {
                    // Returning here only ends the constructor, because the id is the last field
                    // read.
                    return;
                }
                this.id = Integer.valueOf(Integer.parseInt(primitive.toString()));
            } else if (value == null || !(value instanceof Integer)) {
                return;
            } else {
                this.id = (Integer) value;
            }
        }
    }

    public String getCountryAlpha2() {
        return this.countryAlpha2;
    }

    public Integer getId() {
        return this.id;
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.countryAlpha2 != null ? this.countryAlpha2 : p.NullSkip;
        }
        if (i == 1) {
            return this.id;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryAlpha2";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "retailerCountryId";
            propertyInfo.b = "";
        }
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
