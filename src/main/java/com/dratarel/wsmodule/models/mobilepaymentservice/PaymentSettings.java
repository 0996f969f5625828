/*
 * Holds three values, paymentStatus, paymentAuthenticationFailuresCount and paymentPinSet, and
 * converts them from and to an indexed property form. The constructor accepts each value either as
 * a p, whose text is parsed, or as an object already of the field's type. getProperty and
 * getPropertyInfo expose the values at fixed indices 0 to 2, under the names the constructor
 * reads.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentSettings extends a_2 implements Serializable, g {

    private UserPaymentStatus paymentStatus;

    private Integer paymentAuthenticationFailuresCount;

    private Boolean paymentPinSet;

    public PaymentSettings() {
    }

    /**
     * Constructs this class out of a SoapObject
     */
    PaymentSettings(Object soapObject, ExtendedSoapSerializationEnvelope parser) {

        if (soapObject == null)
            return;

        // Throws ClassCastException unless the input is both an a_2 and an o; a null input has
        // already returned with all three fields null.
        o innerSoapObject = (o) (a_2) soapObject;

        // paymentStatus wrapper
        if (innerSoapObject.c("paymentStatus")) {
            Object property = innerSoapObject.a("paymentStatus");
            // The class test is exact, so only a plain p has its text parsed, here through
            // UserPaymentStatus.fromString.
            if (property != null && property.getClass().equals(p.class)) {
                p primitive = (p) property;
                if (primitive.toString() != null) {
                    this.paymentStatus = UserPaymentStatus.fromString(primitive.toString());
                }
            }
            else if (property != null && property instanceof UserPaymentStatus) {
                this.paymentStatus = (UserPaymentStatus) property;
            }
        }

        // paymentAuthenticationFailuresCount wrapper
        if (innerSoapObject.c("paymentAuthenticationFailuresCount")) {
            Object property = innerSoapObject.a("paymentAuthenticationFailuresCount");
            if (property != null && property.getClass().equals(p.class)) {
                p primitive = (p) property;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException for text such as "3.0" or
                    // "abc", and that exception escapes the constructor.
                    this.paymentAuthenticationFailuresCount = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer) {
                this.paymentAuthenticationFailuresCount = (Integer) property;
            }
        }

        // paymentPinSet wrapper
        if (innerSoapObject.c("paymentPINSet")) {
            Object property = innerSoapObject.a("paymentPINSet");
            if (property != null && property.getClass().equals(p.class)) {
                p primitive = (p) property;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case; other text,
                    // such as "1", gives false.
                    this.paymentPinSet = Boolean.valueOf(primitive.toString());
                }
            }
            else if (property != null && property instanceof Boolean) {
                this.paymentPinSet = (Boolean) property;
            }
            else
                return;
        }
    }

    public Integer getPaymentAuthenticationFailuresCount() {
        return this.paymentAuthenticationFailuresCount;
    }

    public UserPaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    @Override
    public Object getProperty(int i) {
        // Indices follow the order used by getPropertyInfo. Unset fields come back as plain null
        // here rather than p.NullSkip, and any index outside 0 to 2 also returns null.
        switch (i) {
            case 0: {
                return this.paymentStatus;
            }
            case 1: {
                return this.paymentAuthenticationFailuresCount;
            }
            case 2: {
                return this.paymentPinSet;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int i, @SuppressWarnings("rawtypes") Hashtable arg1, n info) {
        // For an index outside 0 to 2 the method returns before touching info.
        String name = null;

        switch (i) {
            case 0: {
                info.e = UserPaymentStatus.class;
                name = "paymentStatus";
                break;
            }
            case 1: {
                info.e = n.INTEGER_CLASS;
                name = "paymentAuthenticationFailuresCount";
                break;
            }
            case 2: {
                info.e = n.BOOLEAN_CLASS;
                name = "paymentPINSet";
                break;
            }
            default: {
                return;
            }
        }

        info.a = name;
        info.b = ""; //$NON-NLS-1$
    }

    public Boolean isPaymentPinSet() {
        return this.paymentPinSet;
    }

    public void setPaymentAuthenticationFailuresCount(Integer value) {
        this.paymentAuthenticationFailuresCount = value;
    }

    public void setPaymentPINSet(Boolean value) {
        this.paymentPinSet = value;
    }

    public void setPaymentStatus(UserPaymentStatus value) {
        this.paymentStatus = value;
    }

    @Override
    public void setProperty(int i, Object arg1) {
    }

}
