/*
 * Carries one mobileDeviceId value. The constructor fills it from an incoming o value, either by
 * parsing p text with Integer.parseInt or by taking an Integer. It leaves the field null when the
 * entry is missing, null or of another type. Index 0 is the only property, and it is declared
 * INTEGER_CLASS.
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

public class MobileDeviceRegistrationResponse extends a_2 implements Serializable, g {

    private Integer mobileDeviceId;

    public MobileDeviceRegistrationResponse() {
    }

    public MobileDeviceRegistrationResponse(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }

        o soapObject = (o) ((a_2) obj);
        if (soapObject.c("mobileDeviceId")) {
            Object obj1 = soapObject.a("mobileDeviceId");
            if (obj1 != null && obj1.getClass().equals(p.class)) {
                p soapPrimitive = (p) obj1;
                if (soapPrimitive.toString() == null) {
                    return;
                }
                // Non-numeric text such as "x1" makes parseInt throw NumberFormatException out of
                // the constructor.
                mobileDeviceId = Integer.parseInt(soapPrimitive.toString());
            } else {
                if (obj1 == null || !(obj1 instanceof Integer)) {
                    return;
                }
                mobileDeviceId = (Integer) obj1;
            }
        }
    }

    public int getMobileDeviceId() {
        return mobileDeviceId;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * Returns the boxed field, which stays null until it is set. Any other index gives null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return mobileDeviceId;
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 1;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "mobileDeviceId";
            propertyInfo.b = "";
        }
    }

    /**
     * The int argument is boxed into the Integer field.
     */
    public void setMobileDeviceId(int mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }
}
