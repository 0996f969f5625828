/*
 * Describes a mobile application and the device it runs on as nine string fields, in a class that
 * extends a_2 and implements g. The package-private constructor fills the fields from an o object
 * by short keys. getPropertyCount, getProperty and getPropertyInfo expose the same fields under
 * the same keys at indices 0 to 8, so all of them must change together whenever a field is added,
 * removed or renumbered. Other code in the package sets values through the package-private
 * setters, and any field that neither a key nor a setter supplies stays null.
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
 * Index, field and key line up as follows: 0 applicationType "a", 1 brand "b", 2 appVersion "av",
 * 3 platform "pf", 4 platformVersion "pv", 5 manufacturer "ma", 6 model "mo", 7 deviceToken "dt",
 * 8 serialNumber "s". The constructor, getProperty and getPropertyInfo each repeat this table.
 */
class MobileApplication extends a_2 implements Serializable, g {
    private String applicationType; //Application name
    private String brand;
    private String appVersion;  //Application version
    private String platform;    //Operating system
    private String platformVersion; //Version of operation system.
    private String manufacturer;    //The manufacturer of the device.
    private String model;   //The end-user-visible name for the end product.
    @Deprecated
    private String deviceToken;
    private String serialNumber;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public MobileApplication() {
    }

    /**
     * Returns right after super() when obj is null, leaving every field null; any other obj must
     * be an o, or the cast below throws ClassCastException.
     */
    MobileApplication(Object obj, ExtendedSoapSerializationEnvelope namespaceMap) {
        super();
        if (obj == null) {
            return;
        }
        o soap = (o) obj;

        // Every key is handled the same way: soap.a is called only when soap.c returns true for
        // the key. A value whose class is exactly p is stored via toString, and a String is stored
        // as is. Anything else, including null or a subclass of p, leaves the field unchanged.
        if (soap.c("a")) {
            Object j = soap.a("a");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    applicationType = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                applicationType = (String) j;
            }
        }
        if (soap.c("b")) {
            Object j = soap.a("b");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    brand = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                brand = (String) j;
            }
        }
        if (soap.c("av")) {
            Object j = soap.a("av");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    appVersion = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                appVersion = (String) j;
            }
        }
        if (soap.c("pf")) {
            Object j = soap.a("pf");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    platform = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                platform = (String) j;
            }
        }

        if (soap.c("pv")) {
            Object j = soap.a("pv");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    platformVersion = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                platformVersion = (String) j;
            }
        }
        if (soap.c("ma")) {
            Object j = soap.a("ma");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    manufacturer = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                manufacturer = (String) j;
            }
        }
        if (soap.c("mo")) {
            Object j = soap.a("mo");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    model = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                model = (String) j;
            }
        }
        // deviceToken is still read despite its deprecation, and getProperty still returns it at
        // index 7.
        if (soap.c("dt")) {
            Object j = soap.a("dt");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;

                if (j2.toString() != null) {
                    deviceToken = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                deviceToken = (String) j;
            }
        }
        if (soap.c("s")) {
            Object j = soap.a("s");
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

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    /**
     * brand, deviceToken and serialNumber return p.NullSkip instead of null when unset, while the
     * other six fields return null as is, and an index outside 0 to 8 returns null. For example,
     * an instance with only applicationType set yields that string at 0, p.NullSkip at 1 and null
     * at 2.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return applicationType;
        }
        if (i == 1) {
            return brand != null ? brand : p.NullSkip;
        }
        if (i == 2) {
            return appVersion;
        }
        if (i == 3) {
            return platform;
        }
        if (i == 4) {
            return platformVersion;
        }
        if (i == 5) {
            return manufacturer;
        }
        if (i == 6) {
            return model;
        }
        if (i == 7) {
            return deviceToken != null ? deviceToken : p.NullSkip;
        }
        if (i == 8) {
            return serialNumber != null ? serialNumber : p.NullSkip;
        }
        return null;
    }

    /**
     * Must equal the number of indices that getProperty and getPropertyInfo answer, 0 to 8.
     * Raising it without adding both cases would expose an index that returns null with an
     * unfilled propertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 9;
    }

    /**
     * Sets three members of propertyInfo for index i: e to n.STRING_CLASS, a to the key the
     * constructor reads for that field, and b to an empty string. An index outside 0 to 8 leaves
     * propertyInfo as it was.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hash, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "a";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "b";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "av";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "pf";
            propertyInfo.b = "";
        }
        if (i == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "pv";
            propertyInfo.b = "";
        }
        if (i == 5) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "ma";
            propertyInfo.b = "";
        }
        if (i == 6) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "mo";
            propertyInfo.b = "";
        }
        if (i == 7) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "dt";
            propertyInfo.b = "";
        }
        if (i == 8) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "s";
            propertyInfo.b = "";
        }

    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets appVersion, which getProperty returns at index 2 and the constructor reads under key
     * "av".
     */
    void setApPVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Still feeds index 7; left unset, that index yields p.NullSkip rather than null.
     */
    @Deprecated
    void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    void setModel(String model) {
        this.model = model;
    }

    void setPlatform(String platform) {
        this.platform = platform;
    }

    void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    @Override
    public void setProperty(int i, Object value) {
    }

    void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
