/*
 * Holds one payment partnership (a retailer country id, a payment provider and its supported
 * payment tenders) and maps it to and from an indexed property list. The package-private
 * constructor fills the fields from an o object passed in. getPropertyCount, getProperty and
 * getPropertyInfo expose the same three fields at indexes 0 to 2 in a fixed order. A change to one
 * of these methods, or to a property name, must be mirrored in the others and in the constructor's
 * lookups.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentPartnership extends a_2 implements Serializable, g {
    private Integer retailerCountryId;
    private PaymentProvider paymentProvider;
    private SupportedPaymentTenders supportedPaymentTenders;

    public PaymentPartnership () {
    }
    /**
     * A null soapObject returns at once and leaves every field null. Each field is read only when
     * multiRef.c returns true for its name, so an absent name leaves that field null instead of
     * failing.
     */
    PaymentPartnership (Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        if (soapObject == null)
            return;
        o multiRef = (o)soapObject;
        if (multiRef.c("retailerCountryId")) {
            Object multiMediaRefObject = multiRef.a("retailerCountryId");
            // The class must equal p exactly, so a subclass of p skips this branch and falls to
            // the Integer check. Values of any other type leave the field null. The text is parsed
            // with Integer.parseInt: "42" gives 42, while non-numeric text throws
            // NumberFormatException out of the constructor.
            if (multiMediaRefObject != null && multiMediaRefObject.getClass().equals(p.class)) {
                p j = (p) multiMediaRefObject;
                if (j==null || j.toString()==null)
                    ;
                else {
                    Integer obj = Integer.parseInt(j.toString());
                    retailerCountryId = obj;
                }
            } else if (multiMediaRefObject != null && multiMediaRefObject instanceof Integer) {
                Integer obj = (Integer) multiMediaRefObject;
                retailerCountryId = obj;
            }
        }
        if (multiRef.c("paymentProvider")) {
            Object multiMediaRefObject = multiRef.a("paymentProvider");
            // Text goes through PaymentProvider.fromName, which mirrors getProperty sending the
            // enum name back. A value that is already a PaymentProvider is taken as is.
            if (multiMediaRefObject != null && multiMediaRefObject.getClass().equals(p.class)) {
                p j = (p) multiMediaRefObject;
                if (j==null || j.toString()==null)
                    ;
                else {
                    PaymentProvider obj = PaymentProvider.fromName(j.toString());
                    paymentProvider = obj;
                }
            } else if (multiMediaRefObject != null && multiMediaRefObject instanceof PaymentProvider) {
                PaymentProvider obj = (PaymentProvider) multiMediaRefObject;
                paymentProvider = obj;
            }
        }
        if (multiRef.c("supportedPaymentTenders")) {
            // Conversion of the nested value is left to transformer.get, given the target class.
            supportedPaymentTenders = (SupportedPaymentTenders) transformer.get(multiRef.a("supportedPaymentTenders"), SupportedPaymentTenders.class);
        }
    }

    public PaymentProvider getPaymentProvider () { return paymentProvider; }

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to 2 fall through to the final return null.
        switch (index) {
            case 0:
                return retailerCountryId;
            case 1:
                // Sent as the enum name, matching STRING_CLASS in getPropertyInfo. An unset
                // paymentProvider is sent as null.
                return paymentProvider != null ? paymentProvider.name() : null;
            case 2:
                return supportedPaymentTenders;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        // An index outside 0 to 2 leaves propertyInfo untouched. Each name assigned to a must
        // equal the key the constructor looks up; for example, index 0 pairs INTEGER_CLASS with
        // "retailerCountryId".
        switch (index) {
            case 0:
                propertyInfo.e = propertyInfo.INTEGER_CLASS;
                propertyInfo.a = "retailerCountryId";
                propertyInfo.b = "";
                break;
            case 1:
                propertyInfo.e = propertyInfo.STRING_CLASS;
                propertyInfo.a = "paymentProvider";
                propertyInfo.b = "";
                break;
            case 2:
                propertyInfo.e = SupportedPaymentTenders.class;
                propertyInfo.a = "supportedPaymentTenders";
                propertyInfo.b = "";
                break;
        }
    }

    public Integer getRetailerCountryId () { return retailerCountryId; }

    public SupportedPaymentTenders getSupportedPaymentTenders () { return supportedPaymentTenders; }

    public void setPaymentProvider (PaymentProvider value) { paymentProvider = value; }

    @Override
    public void setProperty(int i, Object o) {
    }

    public void setRetailerCountryId (Integer value) { retailerCountryId = value; }

    public void setSupportedPaymentTenders (SupportedPaymentTenders value) { supportedPaymentTenders = value; }
}
