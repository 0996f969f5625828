/*
 * Holds the mobile context, retailer country id and activation code of an activation-code usage
 * call, and exposes them by index for serialization. The package-private constructor fills the
 * fields from an incoming object and skips any key that is absent. The setters fill the fields for
 * outgoing use. getProperty, getPropertyCount and getPropertyInfo must agree on one order: 0
 * mobileContext, 1 retailerCountryId, 2 activationCode. setProperty ignores its arguments, so
 * indexed writes change nothing.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ActivationCodeUsageRequest extends a_2 implements Serializable, g {


    private Integer retailerCountryId;
    private MobileContext mobileContext;
    private String activationCode;

    public ActivationCodeUsageRequest() {
        super();
    }

    /**
     * Null input leaves every field null; otherwise the argument must be an o, or the cast throws
     * ClassCastException.
     */
    ActivationCodeUsageRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null) {
            return;
        }

        o request = (o) soapObject;

        if (request.c("mobileContext")) {
            Object mobileContext = request.a("mobileContext");
            this.mobileContext = (MobileContext) envelope.get(mobileContext, MobileContext.class);
        }

        if (request.c("retailerCountryId")) {
            Object objRetailerCountryId = request.a("retailerCountryId");

            // Accepts either a p, parsed from its text, or an Integer that is already decoded; a p
            // with text "42" gives 42, non-numeric text throws NumberFormatException, and any
            // other type leaves the field null.
            if (objRetailerCountryId != null
                    && objRetailerCountryId.getClass().equals(p.class)) {

                p statusPrimitive = (p) objRetailerCountryId;
                if (statusPrimitive.toString() != null) {
                    this.retailerCountryId = Integer.parseInt(statusPrimitive.toString());
                }
            }
            else if (objRetailerCountryId != null && objRetailerCountryId instanceof Integer) {
                this.retailerCountryId = (Integer) objRetailerCountryId;
            }
        }

        if (request.c("activationCode")) {
            Object objActivationCode = request.a("activationCode");

            if (objActivationCode != null && objActivationCode.getClass().equals(p.class)) {
                p statusPrimitive = (p) objActivationCode;
                // A p with null text returns from the constructor early; activationCode is the
                // last key read, so no other field is skipped.
                if (statusPrimitive.toString() == null) {
                    return;
                }

                this.activationCode = statusPrimitive.toString();
            }
            else if (objActivationCode != null && objActivationCode instanceof String) {
                this.activationCode = (String) objActivationCode;
            }
        }
    }

    public String getActivationCode() {
        return activationCode;
    }

    public MobileContext getMobileContext() {
        return mobileContext;
    }

    /**
     * Indices outside 0 to 2 return null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return mobileContext;

            case 1:
                return retailerCountryId;

            case 2:
                return activationCode;

            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * For each index, info is filled with the key, the class and an empty string; unknown indices
     * leave info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.a = "mobileContext";
                info.e = MobileContext.class;
                info.b = "";
                break;
            case 1:
                info.a = "retailerCountryId";
                info.e = n.INTEGER_CLASS;
                info.b = "";
                break;
            case 2:
                info.a = "activationCode";
                info.e = n.STRING_CLASS;
                info.b = "";
                break;
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setMobileContext(MobileContext mobileContext) {
        this.mobileContext = mobileContext;
    }

    /**
     * Ignores index and value; values are set only through the constructor or the setters.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }
}
