/*
 * Pairs a retailer id with a PaymentMethod. The constructor reads the keys "retailerId" and
 * "paymentMethod", parsing text with Integer.parseInt and PaymentMethod.fromString. The g methods
 * write both values back under the same names at indexes 0 and 1.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentMethod;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RetailerSubsidiaryCountry extends a_2 implements Serializable, g {

    public Integer retailerId;

    public PaymentMethod paymentMethod;

    public RetailerSubsidiaryCountry() {
        super();
    }

    public RetailerSubsidiaryCountry(Object rtSubObject,
                                     ExtendedSoapSerializationEnvelope envelope) {
        super();

        // A null argument leaves both fields null; any other argument must cast to both a_2 and o.
        if (null == rtSubObject) {
            return;
        }

        o soapObject = (o) (a_2) rtSubObject;

        Integer intValue;
        PaymentMethod pmtValue;

        if (soapObject.c("retailerId")) {
            Object obj = soapObject.a("retailerId");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // Only whole-number text such as "42" parses; anything else throws
                    // NumberFormatException.
                    intValue = Integer.parseInt(j.toString());
                    this.retailerId = intValue;
                }
            } else if ((null != obj) && (obj instanceof Integer)) {
                intValue = ((Integer) obj);
                this.retailerId = intValue;
            }
        }

        if (soapObject.c("paymentMethod")) {
            Object obj = soapObject.a("paymentMethod");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // The result of fromString is stored as returned, so if it returns null,
                    // paymentMethod stays null.
                    pmtValue = PaymentMethod.fromString(j.toString());
                    this.paymentMethod = pmtValue;
                }
            } else if ((null != obj) && (obj instanceof PaymentMethod)) {
                pmtValue = ((PaymentMethod) obj);
                this.paymentMethod = pmtValue;
            }
        }
    }

    /**
     * retailerId is returned as stored, null included. paymentMethod is returned as its toString
     * text, or as p.NullSkip when it is null. Other indexes give null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.retailerId;
        }

        if (i == 1) {
            if (null != this.paymentMethod) {
                return this.paymentMethod.toString();
            }
            return p.NullSkip;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    /**
     * Declares retailerId as INTEGER_CLASS and paymentMethod as STRING_CLASS, which matches the
     * Integer and the text that getProperty returns. Other indexes leave propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int ndx, Hashtable properties, n propertyInfo) {
        if (ndx == 0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "retailerId";
            propertyInfo.b = "";
        }

        if (ndx == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "paymentMethod";
            propertyInfo.b = "";
        }
    }

}
