/*
 * Holds the three values for deregistering a mobile application: application type, platform and
 * two-letter country code. They are read from an incoming o value and handed back out as indexed
 * properties. The second constructor reads each named entry and takes either a p value, whose text
 * is converted, or an object already of the field's type. An entry that is absent or of any other
 * type leaves its field null. getProperty, getPropertyInfo and getPropertyCount describe the same
 * indices 0 to 2 in the same order, so all three must change together.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MobileApplicationDeregistration extends a_2 implements Serializable, g {

    public ApplicationType mobileApplication;
    public MobilePlatform platform;
    public String countryAlpha2;

    public MobileApplicationDeregistration() {
    }

    /**
     * Returns at once on null, leaving every field null. Otherwise obj must be both an a_2 and an
     * o, or the casts throw ClassCastException. Each key is read only when c reports true for it.
     */
    public MobileApplicationDeregistration(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o) ((a_2) obj);
        if (soapObject.c("mobileApplication")) {
            Object obj1 = soapObject.a("mobileApplication");
            if (obj1 != null && obj1.getClass().equals(p.class)) {
                p soapPrimitive = (p) obj1;
                if (soapPrimitive.toString() != null) {
                    // The text of the p value goes through ApplicationType.fromString. An entry
                    // that is already an ApplicationType is taken as is, and any other type is
                    // ignored.
                    mobileApplication = ApplicationType.fromString(soapPrimitive.toString());
                }
            } else if (obj1 != null && (obj1 instanceof ApplicationType)) {
                mobileApplication = (ApplicationType) obj1;
            }
        }
        if (soapObject.c("platform")) {
            Object obj2 = soapObject.a("platform");
            if (obj2 != null && obj2.getClass().equals(p.class)) {
                p soapPrimitive1 = (p) obj2;
                if (soapPrimitive1.toString() != null) {
                    platform = MobilePlatform.fromString(soapPrimitive1.toString());
                }
            } else if (obj2 != null && (obj2 instanceof MobilePlatform)) {
                platform = (MobilePlatform) obj2;
            }
        }
        if (soapObject.c("countryAlpha2")) {
            Object obj3 = soapObject.a("countryAlpha2");
            if (obj3 != null && obj3.getClass().equals(p.class)) {
                p soapPrimitive2 = (p) obj3;
                // Because this is the last key read, these returns only end the constructor. A
                // field read added below this block would be skipped whenever countryAlpha2 holds
                // null text or a non-String.
                if (soapPrimitive2.toString() == null) {
                    return;
                }
                countryAlpha2 = soapPrimitive2.toString();
            } else {
                if (obj3 == null || !(obj3 instanceof String)) {
                    return;
                }
                countryAlpha2 = (String) obj3;
            }
        }
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * The enum fields are returned as their toString text, with p.NullSkip returned in place of a
     * null enum. countryAlpha2 is returned as is, so an unset code yields plain null, as does any
     * index outside 0 to 2.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            if (mobileApplication != null) {
                return mobileApplication.toString();
            } else {
                return p.NullSkip;
            }
        }
        if (i == 1) {
            if (platform != null) {
                return platform.toString();
            } else {
                return p.NullSkip;
            }
        }
        if (i == 2) {
            return countryAlpha2;
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 3;
    }

    /**
     * Every index is declared STRING_CLASS, the enums included, which matches the text that
     * getProperty returns. An index outside 0 to 2 leaves propertyInfo unchanged, and the
     * hashtable argument is not read.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "mobileApplication";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "platform";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryAlpha2";
            propertyInfo.b = "";
        }
    }
}
