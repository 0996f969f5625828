/*
 * Describes a device registration request as five string fields (brand, countryAlpha2, phoneName,
 * phoneNumber and serialNumber) in a class that extends a_2 and implements g. The package-private
 * constructor reads each field from an o object under a key equal to the field's own name.
 * getProperty and getPropertyInfo expose the fields at indices 0 to 4 under those same names, so
 * all three must change together. Values otherwise come from the package-private setters, and
 * unset fields stay null.
 */
package com.dratarel.wsmodule.remote;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Index order is 0 brand, 1 countryAlpha2, 2 phoneName, 3 phoneNumber, 4 serialNumber, shared by
 * getProperty and getPropertyInfo.
 */
class MobileDeviceRegistrationRequest extends a_2 implements Serializable, g {
    private String brand;
    private String countryAlpha2;
    private String phoneName;
    private String phoneNumber;
    private String serialNumber;

    public MobileDeviceRegistrationRequest() {
    }

    /**
     * A null obj leaves every field null. Otherwise each key is handled alike: soap.a is called
     * only when soap.c returns true for it, a value of exactly class p is stored via toString, and
     * a String is stored as is. Any other value leaves the field unset.
     */
    MobileDeviceRegistrationRequest(Object obj, ExtendedSoapSerializationEnvelope namespaceMap) {
        super();
        if (obj == null) {
            return;
        }
        o soap = (o) obj;

        if (soap.c("brand")) {
            Object j = soap.a("brand");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    brand = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                brand = (String) j;
            }
        }
        if (soap.c("countryAlpha2")) {
            Object j = soap.a("countryAlpha2");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    countryAlpha2 = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                countryAlpha2 = (String) j;
            }
        }
        if (soap.c("phoneName")) {
            Object j = soap.a("phoneName");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    phoneName = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneName = (String) j;
            }
        }
        if (soap.c("phoneNumber")) {
            Object j = soap.a("phoneNumber");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    phoneNumber = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneNumber = (String) j;
            }
        }

        if (soap.c("serialNumber")) {
            Object j = soap.a("serialNumber");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    serialNumber = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                serialNumber = (String) j;
            }
        }
    }

    public String getBrand() {
        return brand;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Only countryAlpha2 is returned as null when unset; the other four fall back to p.NullSkip.
     * With only countryAlpha2 set, index 0 yields p.NullSkip, index 1 the stored string, and index
     * 5 or -1 yields null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return brand != null ? brand : p.NullSkip;
        }
        if (i == 1) {
            return countryAlpha2;
        }
        if (i == 2) {
            return phoneName != null ? phoneName : p.NullSkip;
        }
        if (i == 3) {
            return phoneNumber  != null ? phoneNumber : p.NullSkip;
        }
        if (i == 4) {
            return serialNumber  != null ? serialNumber : p.NullSkip;
        }
        return null;
    }

    /**
     * Must match the five indices, 0 to 4, that getProperty and getPropertyInfo answer.
     */
    @Override
    public int getPropertyCount() {
        return 5;
    }

    /**
     * Gives each index the type n.STRING_CLASS, the field name as a and an empty b; an index
     * outside 0 to 4 leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hash, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "brand";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryAlpha2";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "phoneName";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "phoneNumber";
            propertyInfo.b = "";
        }
        if (i == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "serialNumber";
            propertyInfo.b = "";
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    void setBrand(String brand) {
        this.brand = brand;
    }

    void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void setProperty(int i, Object value) {
    }

    void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
