/*
 * Carries the result of an activation-code usage call: which kind of loyalty object the code maps
 * to, and a token for creating that object. The package-private constructor reads both keys from
 * an incoming object. The indexed accessors expose them in the order 0 objectType, 1
 * objectCreationToken. setProperty ignores its arguments.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ActivationCodeUsageResponse extends a_2 implements Serializable, g {

    private ActivationCodeObjectType objectType;
    private String objectCreationToken;

    public ActivationCodeUsageResponse() {
        super();
    }

    ActivationCodeUsageResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // Null input leaves both fields null.
        if (soapObject == null) {
            return;
        }

        o response = (o) soapObject;

        // Each block runs only when response.c returns true for its key; otherwise the field keeps
        // its null default.
        if (response.c("objectType")) {
            Object objObjectType = response.a("objectType");

            // A p is decoded from its text through ActivationCodeObjectType.fromString, so
            // "LoyaltyVoucher" gives LOYALTY_VOUCHER and unrecognized text leaves the field null.
            if (objObjectType != null && objObjectType.getClass().equals(p.class)) {
                p statusPrimitive = (p) objObjectType;
                if (statusPrimitive.toString() != null) {
                    this.objectType = ActivationCodeObjectType.fromString(statusPrimitive.toString());
                }
            }
            else if (objObjectType != null && objObjectType instanceof ObjectType) {
                this.objectType = (ActivationCodeObjectType) objObjectType;
            }
        }

        if (response.c("objectCreationToken")) {
            Object objObjectCreationToken = response.a("objectCreationToken");

            if (objObjectCreationToken != null && objObjectCreationToken.getClass().equals(p.class)) {
                p statusPrimitive = (p) objObjectCreationToken;
                // Null text returns early; objectCreationToken is the last key read, so only that
                // field stays null.
                if (statusPrimitive.toString() == null) {
                    return;
                }

                this.objectCreationToken = statusPrimitive.toString();
            }
            else if (objObjectCreationToken != null && objObjectCreationToken instanceof String) {
                this.objectCreationToken = (String) objObjectCreationToken;
            }
        }
    }

    public String getObjectCreationToken() {
        return objectCreationToken;
    }

    public ActivationCodeObjectType getObjectType() {
        return objectType;
    }

    /**
     * Index 0 returns the enum constant itself, and getPropertyInfo declares
     * ActivationCodeObjectType.class for it; indices other than 0 and 1 return null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return objectType;

            case 1:
                return objectCreationToken;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Unknown indices leave info unchanged, and the order must match getProperty.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.a = "objectType";
                info.e = ActivationCodeObjectType.class;
                info.b = "";
                break;
            case 1:
                info.a = "objectCreationToken";
                info.e = n.STRING_CLASS;
                info.b = "";
                break;
        }
    }

    /**
     * Ignores its arguments; the fields change only through the constructor or the setters.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public void setObjectCreationToken(String objectCreationToken) {
        this.objectCreationToken = objectCreationToken;
    }

    public void setObjectType(ActivationCodeObjectType objectType) {
        this.objectType = objectType;
    }
}
