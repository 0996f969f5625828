/*
 * Carries a mobile application registration: a registration id, a user id and two credential
 * strings. They are read from an incoming o value and exposed again as four indexed properties.
 * The wire keys differ from the field names: "username" fills userHash and "password" fills
 * passHash, and getPropertyInfo writes those same keys at indices 0 and 1. Integer entries arrive
 * either as p text parsed with Integer.parseInt or as Integer objects. Indices 0 to 3 must stay
 * aligned across getProperty, getPropertyInfo and getPropertyCount.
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

public class MobileApplicationRegistration extends a_2 implements Serializable, g {

    private Integer registrationId;
    private Integer userId;
    private String userHash;
    private String passHash;

    public MobileApplicationRegistration() {
    }

    /**
     * Package-private, so only code in this package builds an instance from a received object.
     * Null input leaves all fields null, and a value that is not an o throws ClassCastException at
     * the cast.
     */
    MobileApplicationRegistration(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o) ((a_2) obj);
        if (soapObject.c("username")) {
            Object obj1 = soapObject.a("username");
            if (obj1 != null && obj1.getClass().equals(p.class)) {
                p soapPrimitive = (p) obj1;
                if (soapPrimitive.toString() != null) {
                    userHash = soapPrimitive.toString();
                }
            } else if (obj1 != null && (obj1 instanceof String)) {
                userHash = (String) obj1;
            }
        }
        if (soapObject.c("password")) {
            Object obj2 = soapObject.a("password");
            if (obj2 != null && obj2.getClass().equals(p.class)) {
                p soapPrimitive1 = (p) obj2;
                if (soapPrimitive1.toString() != null) {
                    passHash = soapPrimitive1.toString();
                }
            } else if (obj2 != null && (obj2 instanceof String)) {
                passHash = (String) obj2;
            }
        }

        if (soapObject.c("registrationId")) {
            Object obj3 = soapObject.a("registrationId");
            if (obj3 != null && obj3.getClass().equals(p.class)) {
                p soapPrimitive2 = (p) obj3;
                if (soapPrimitive2.toString() != null) {
                    // Text that is not a decimal integer, for example "12a", makes
                    // Integer.parseInt throw NumberFormatException, and that exception propagates
                    // out of the constructor.
                    registrationId = Integer.parseInt(soapPrimitive2.toString());
                }
            } else if (obj3 != null && (obj3 instanceof Integer)) {
                registrationId = (Integer) obj3;
            }
        }

        if (soapObject.c("userId")) {
            Object obj4 = soapObject.a("userId");
            if (obj4 != null && obj4.getClass().equals(p.class)) {
                p soapPrimitive3 = (p) obj4;
                // As userId is the last key read, these returns only end the constructor. A field
                // read added after this block would be missed whenever userId holds null text or a
                // non-Integer.
                if (soapPrimitive3.toString() == null) {
                    return;
                }
                userId = Integer.parseInt(soapPrimitive3.toString());
            } else {
                if (obj4 == null || !(obj4 instanceof Integer)) {
                    return;
                }
                userId = (Integer) obj4;
            }
        }
    }

    public String getPassHash() {
        return passHash;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * registrationId is returned even when null, while a null userId gives p.NullSkip instead.
     * Indices past 3 return null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return userHash;
        }
        if (i == 1) {
            return passHash;
        }
        if (i == 2) {
            return registrationId;
        }
        if (i == 3) {
            if (userId != null) {
                return userId;
            } else {
                return p.NullSkip;
            }
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 4;
    }

    /**
     * registrationId and userId are declared INTEGER_CLASS and the two credential strings
     * STRING_CLASS. An index outside 0 to 3 leaves propertyInfo untouched.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "username";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "password";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "registrationId";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "userId";
            propertyInfo.b = "";
        }
    }

    /**
     * Unboxes the stored Integer and maps an unset id to -1. For example, a registration read
     * without a "registrationId" entry reports -1.
     */
    public int getRegistrationId() { 
        return (registrationId !=null) ? registrationId : -1;
    }

    public String getUserHash() {
        return userHash;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setPassHash(String passHash) {
        this.passHash = passHash;
    }

    /**
     * The int argument is boxed into the field, so after this call the getter no longer falls back
     * to -1.
     */
    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
