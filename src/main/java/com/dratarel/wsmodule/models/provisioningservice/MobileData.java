/*
 * Holds three string fields copied from the elements "phoneName", "phoneNumber" and
 * "serialNumber". The getProperty methods expose them at indexes 0, 1 and 2 under those same
 * names. The soapEnvelope argument is not used, because every value is taken as plain text.
 * setProperty discards its input, so the fields are set only by the constructor or directly.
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

public class MobileData extends a_2 implements Serializable, g {

    public String phoneName;
    public String phoneNumber;
    public String serialNumber;

    /**
     * Constructor
     */
    public MobileData() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result KSoap result object
     */
    public MobileData(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        o soapResult = (o) result;

        // Each element is handled alike: a value whose class is exactly p is stored as its
        // toString() text, and a String is stored directly. A missing element or a value of any
        // other type leaves the field null.
        if (soapResult.c("phoneName")) {
            Object j = soapResult.a("phoneName");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    phoneName = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneName = (String) j;
            }
        }
        if (soapResult.c("phoneNumber")) {
            Object j = soapResult.a("phoneNumber");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    phoneNumber = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneNumber = (String) j;
            }
        }
        if (soapResult.c("serialNumber")) {
            Object j = soapResult.a("serialNumber");
            if (j != null && j.getClass().equals(p.class)) {
                p j_p = (p) j;
                if (j_p != null && j_p.toString() != null) {
                    serialNumber = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                serialNumber = (String) j;
            }
        }

    }

    @Override
    public Object getProperty(int index) {
        // phoneName and serialNumber fall back to p.NullSkip when null. phoneNumber is returned as
        // is, so a null phoneNumber comes back as null.
        switch (index) {
            case 0:
                return this.phoneName != null ? this.phoneName : p.NullSkip;
            case 1:
                return this.phoneNumber;
            case 2:
                return this.serialNumber != null ? this.serialNumber : p.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        // Each index puts its element name in info.a and n.STRING_CLASS in info.e, in the same
        // order as getProperty. Indexes past 2 leave info untouched.
        switch (index) {
            case 0:
                info.e = n.STRING_CLASS;
                info.a = "phoneName";
                info.b = "";
                break;
            case 1:
                info.e = n.STRING_CLASS;
                info.a = "phoneNumber";
                info.b = "";
                break;
            case 2:
                info.e = n.STRING_CLASS;
                info.a = "serialNumber";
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
