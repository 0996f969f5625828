/*
 * Holds a country code, an offset, a limit and a list of integer shop ids in the index-based
 * property form. The constructor reads these fields from an o by name and gathers every repeated
 * shopId entry. getProperty and getPropertyInfo lay them out as countryAlpha2, offset and limit at
 * indexes 0 to 2, then one index per shop id. getPropertyCount therefore grows with the shopId
 * list, and all three methods must keep that layout in step.
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class GetGiftCertificateInfos extends a_2 implements g {
    public String countryAlpha2;
    public Integer limit;
    public Integer offset;
    /**
     * Initialised at declaration so that getPropertyCount and getProperty work on a default-built
     * instance, or after a null input. The field is public, and setting it to null would make both
     * methods throw NullPointerException.
     */
    public ArrayList<Integer> shopId = new ArrayList();

    public GetGiftCertificateInfos() {
    }

    public GetGiftCertificateInfos(Object object, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (object == null) {
            return;
        }

        o getGiftCertificateInfos = (o) object;

        if (getGiftCertificateInfos.c("countryAlpha2")) {
            Object propertyObject = getGiftCertificateInfos.a("countryAlpha2");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.countryAlpha2 = propertySoapStringPrimitive.toString();
                }
            } else if (propertyObject != null && propertyObject instanceof String) {
                this.countryAlpha2 = (String) propertyObject;
            }
        }
        if (getGiftCertificateInfos.c("shopId")) {
            // The list is replaced only when c reports a shopId. Otherwise the empty initial list
            // stays.
            int propertyCount = getGiftCertificateInfos.getPropertyCount();
            this.shopId = new ArrayList();
            // shopId is a repeated element, so collect every property carrying that name
            for (int i = 0; i < propertyCount; i++) {
                // A fresh n is filled by a(i, info) for each index. An entry is kept only when
                // info.a equals "shopId" and info.h() is non-null, and its text is parsed with
                // Integer.parseInt. For example, "12" adds 12, and non-numeric text throws
                // NumberFormatException.
                n info = new n();
                getGiftCertificateInfos.a(i, info);
                if (info.h() != null && info.a.equals("shopId")) {
                    this.shopId.add(Integer.parseInt(info.h().toString()));
                }
            }
        }
        // Read after shopId although written before it. Reading order does not matter, because
        // each lookup passes the field name.
        if (getGiftCertificateInfos.c("offset")) {
            Object propertyObject = getGiftCertificateInfos.a("offset");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.offset = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.offset = (Integer) propertyObject;
            }
        }
        if (getGiftCertificateInfos.c("limit")) {
            Object propertyObject = getGiftCertificateInfos.a("limit");
            if (propertyObject != null && propertyObject.getClass().equals(p.class)) {
                p propertySoapStringPrimitive = (p) propertyObject;
                if (propertySoapStringPrimitive.toString() != null) {
                    this.limit = Integer.parseInt(propertySoapStringPrimitive.toString());
                }
            } else if (propertyObject != null && propertyObject instanceof Integer) {
                this.limit = (Integer) propertyObject;
            }
        }
    }

    /**
     * Example: with shopId [7, 9], indexes 0 to 2 give countryAlpha2, offset and limit, or
     * p.NullSkip for any that is null. Index 3 gives 7, index 4 gives 9, and 5 or -1 give null.
     */
    public Object getProperty(int index) {
        if (index == 0) {
            if (this.countryAlpha2 != null) {
                return this.countryAlpha2;
            }
            return p.NullSkip;
        } else if (index == 1) {
            if (this.offset != null) {
                return this.offset;
            }
            return p.NullSkip;
        } else if (index == 2) {
            if (this.limit != null) {
                return this.limit;
            }
            return p.NullSkip;
        } else if (index < 3 || index >= this.shopId.size() + 3) {
            return null;
        } else {
            return this.shopId.get(index - 3);
        }
    }

    public int getPropertyCount() {
        // Three fixed slots plus one per shop id, so an empty list gives 3 and two shop ids give
        // 5.
        return this.shopId.size() + 3;
    }

    /**
     * Every index of 3 or more is named "shopId", which lets the repeated entries line up with
     * getProperty's list positions. A negative index leaves info untouched, and properties is not
     * used.
     */
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        if (index == 0) {
            info.e = n.STRING_CLASS;
            info.a = "countryAlpha2";
            info.b = "";
        }
        if (index == 1) {
            info.e = n.INTEGER_CLASS;
            info.a = "offset";
            info.b = "";
        }
        if (index == 2) {
            info.e = n.INTEGER_CLASS;
            info.a = "limit";
            info.b = "";
        }
        if (index >= 3 && index <= this.shopId.size() + 3) {
            info.e = n.INTEGER_CLASS;
            info.a = "shopId";
            info.b = "";
        }
    }

    public void setProperty(int index, Object value) {
    }
}
