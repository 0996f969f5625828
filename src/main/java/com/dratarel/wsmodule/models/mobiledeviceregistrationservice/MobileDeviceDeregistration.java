/*
 * Holds the country code and device id for deregistering a mobile device, read from an incoming o
 * value and exposed as two indexed properties. Index 0 is countryAlpha2 as a string and index 1 is
 * mobileDeviceId as an integer, in that order across all three property methods.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MobileDeviceDeregistration extends a_2 implements Serializable, g {

    public String countryAlpha2;
    public Integer mobileDeviceId;

    public MobileDeviceDeregistration() {
    }

    /**
     * Null input leaves both fields null. countryAlpha2 accepts p text or a String. mobileDeviceId
     * accepts an Integer, or p text parsed by Integer.parseInt, which throws NumberFormatException
     * for text like "4b".
     */
    public MobileDeviceDeregistration(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o) ((a_2) obj);
        if (soapObject.c("countryAlpha2")) {
            Object obj1 = soapObject.a("countryAlpha2");
            if (obj1 != null && obj1.getClass().equals(p.class)) {
                p soapPrimitive = (p) obj1;
                if (soapPrimitive.toString() != null) {
                    countryAlpha2 = soapPrimitive.toString();
                }
            } else if (obj1 != null && (obj1 instanceof String)) {
                countryAlpha2 = (String) obj1;
            }
        }
        if (soapObject.c("mobileDeviceId")) {
            Object obj2 = soapObject.a("mobileDeviceId");
            if (obj2 != null && obj2.getClass().equals(p.class)) {
                p soapPrimitive2 = (p) obj2;
                // These returns only end the constructor, since mobileDeviceId is the final entry
                // read.
                if (soapPrimitive2.toString() == null) {
                    return;
                }
                mobileDeviceId = Integer.parseInt(soapPrimitive2.toString());
            } else {
                if (obj2 == null || !(obj2 instanceof Integer)) {
                    return;
                }
                mobileDeviceId = (Integer) obj2;
            }
        }
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * Both fields are returned as is, so an unset value yields null rather than p.NullSkip.
     * Indices above 1 also give null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return countryAlpha2;
        }
        if (i == 1) {
            return mobileDeviceId;
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryAlpha2";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "mobileDeviceId";
            propertyInfo.b = "";
        }
    }
}
