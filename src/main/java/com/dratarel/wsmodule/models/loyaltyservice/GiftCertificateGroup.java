/*
 * Holds a group's id, name and a maximum count, and maps them to and from a three-slot indexed
 * property form. The package-private constructor fills the fields from an o instance by wire name.
 * It takes either a p value whose text is parsed, or a value already of the field's type. A name
 * that is absent, or a value of neither shape, leaves the field null. getProperty, getPropertyInfo
 * and getPropertyCount share the index order id, name, maxActivableVouchersCount, so the three
 * must change together.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GiftCertificateGroup extends a_2 implements Serializable, g {

    private Integer id;
    private String name;
    /**
     * Read and written under the wire name maxActivableVouchersCount rather than under the field's
     * own name.
     */
    private Integer maxActivableGiftCertificatesCount;

    GiftCertificateGroup(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        // Throws ClassCastException unless obj is both an a_2 and an o; a null obj has already
        // returned above with every field left null.
        o soapObject = (o) (a_2) obj;

        if (soapObject.c("id")) {
            Object value = soapObject.a("id");
            // getClass().equals matches p exactly, so a subclass of p skips this branch and
            // reaches the instanceof test instead.
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt accepts only plain decimal int text: "12" gives 12, while
                    // "12.0" or "" throws NumberFormatException out of the constructor.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                id = (Integer) value;
            }
        }
        if (soapObject.c("name")) {
            Object value = soapObject.a("name");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (value != null && value instanceof String) {
                name = (String) value;
            }
        }
        if (soapObject.c("maxActivableVouchersCount")) {
            Object value = soapObject.a("maxActivableVouchersCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    maxActivableGiftCertificatesCount = Integer.parseInt(primitive.toString());
                }
            } else if (value != null && value instanceof Integer) {
                maxActivableGiftCertificatesCount = (Integer) value;
            }
        }

    }

    public GiftCertificateGroup() {

    }

    public Integer getId() {
        return this.id;
    }

    public Integer getMaxActivableGiftCertificatesCount() {
        return this.maxActivableGiftCertificatesCount;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object result = null;
        switch (propertyIndex) {
            case 0:
                result = this.id;
                break;
            case 1:
                result = this.name;
                break;
            case 2:
                // Only index 2 swaps a null field for p.NullSkip; a null id or name is returned as
                // null, and an index outside 0 to 2 also gives null.
                result = this.maxActivableGiftCertificatesCount != null ? this.maxActivableGiftCertificatesCount : p.NullSkip;
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, or the extra indexes
        // return null and leave info unset.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, n info) {
        // An index outside 0 to 2 leaves info as it was passed in. Index 2 reports the same wire
        // name the constructor reads, so reading and writing of that field stay matched.
        switch (index) {
            case 0:
                info.e = n.INTEGER_CLASS;
                info.a = "id";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "name";
                info.b = "";
                break;
            case 2:
                info.e = n.INTEGER_CLASS;
                info.a = "maxActivableVouchersCount";
                info.b = "";
                break;
        }
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxActivableGiftCertificatesCount(Integer maxActivableGiftCertificatesCount) {
        this.maxActivableGiftCertificatesCount = maxActivableGiftCertificatesCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
