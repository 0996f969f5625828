/*
 * Holds two strings and two integers read from the elements "u", "p", "id" and "userId". The
 * constructor copies each present element into u, password, id and userId, and getProperty and
 * getPropertyInfo list them back at indexes 0 to 3 in that order. The element key for password is
 * the string "p", so the constructor and getPropertyInfo must keep the same keys. setProperty
 * discards its input, so values arrive only through the constructor or by direct assignment.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RegisterMobileData extends a_2 implements Serializable, g {

    public String u;
    public String password;
    public Integer id;
    public Integer userId;

    /**
     * Constructor
     */
    public RegisterMobileData() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result KSoap result object
     * @param envelope envelope used for deserialization
     */
    public RegisterMobileData(Object result, ExtendedSoapSerializationEnvelope envelope) {
        if (result == null) {
            return;
        }
        o soapResult = (o) result;

        // String elements follow one rule: a value whose class is exactly p is stored via
        // toString(), and a String is stored directly. Anything else, or a missing element, leaves
        // the field null.
        if (soapResult.c("u")) {
            Object j = soapResult.a("u");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    u = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                u = (String) j;
            }
        }
        if (soapResult.c("p")) {
            Object j = soapResult.a("p");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    password = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                password = (String) j;
            }
        }
        // Integer elements parse the text of a p value, so "7" gives 7, while non-numeric or empty
        // text throws NumberFormatException out of the constructor. An Integer is taken as is, and
        // other types leave the field null.
        if (soapResult.c("id")) {
            Object j = soapResult.a("id");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    id = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                id = (Integer) j;
            }
        }
        if (soapResult.c("userId")) {
            Object j = soapResult.a("userId");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    userId = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                userId = (Integer) j;
            }
        }

    }

    @Override
    public Object getProperty(int index) {
        // u, password and id fall back to p.NullSkip when null, while userId at index 3 is
        // returned as is, even when null.
        switch (index) {
            case 0:
                return this.u != null ? this.u : p.NullSkip;
            case 1:
                return this.password != null ? this.password : p.NullSkip;
            case 2:
                return this.id != null ? this.id : p.NullSkip;
            case 3:
                return this.userId;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        // Index order must match getProperty: 0 "u" and 1 "p" are n.STRING_CLASS, and 2 "id" and 3
        // "userId" are n.INTEGER_CLASS. Other indexes leave info untouched.
        switch (index) {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "u";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "p";
                info.b = "";
                break;
            case 2:
                info.e = n.INTEGER_CLASS;
                info.a = "id";
                info.b = "";
                break;
            case 3:
                info.e = n.INTEGER_CLASS;
                info.a = "userId";
                info.b = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
