/*
 * Holds up to five provider-specific registration payloads on top of the data kept by
 * AbstractPaymentProviderTenderDataRequest, and maps them to and from an indexed property form.
 * The package-private constructor lets the base class read the input first. It then fills each
 * field from the matching named property through ExtendedSoapSerializationEnvelope.get.
 * getPropertyCount, getProperty and getPropertyInfo all place the five fields directly after the
 * base-class indices in one fixed order, so the three methods must be changed together whenever a
 * field is added, removed or moved.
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

public class PaymentProviderTenderRegistrationRequest extends AbstractPaymentProviderTenderDataRequest implements Serializable, g {

    /**
     * Each of the five payloads stays null unless a setter or the parsed input supplies it, and
     * getProperty reports a null one as p.NullSkip rather than as null.
     */
    private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;

    private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;

    private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;

    private PaymorrowBankAccountRegistrationData paymorrowBankAccountRegistrationData;

    private PaypalRegistrationData paypalRegistrationData;

    public PaymentProviderTenderRegistrationRequest() {
    }

    /**
     * Method which deserializes the given object (SoapObject) to an instance of
     * this class
     */
    PaymentProviderTenderRegistrationRequest(Object input, ExtendedSoapSerializationEnvelope parser) {
        // The base constructor receives the input even when it is null; in that case this
        // constructor returns straight after and leaves all five fields here null.
        super(input, parser);

        if (input == null)
            return;

        // The double cast needs the input to be both an a_2 and an o; any other type stops here
        // with a ClassCastException.
        o soapObject = (o) (a_2) input;

        // get all properties of the current class
        if (soapObject.c("DummyBankAccountRegistrationData"))
            this.dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) parser.get(soapObject.a("DummyBankAccountRegistrationData"), DummyBankAccountRegistrationData.class);

        // Each field is assigned only when c returns true for its element name, so a payload
        // absent from the input keeps its null. These names are the same strings getPropertyInfo
        // gives, which keeps parsing and the indexed view in step.
        if (soapObject.c("DPZBankAccountRegistrationData"))
            this.dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) parser.get(soapObject.a("DPZBankAccountRegistrationData"), DPZBankAccountRegistrationData.class);

        if (soapObject.c("ConcardisCreditCardRegistrationData"))
            this.concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) parser.get(soapObject.a("ConcardisCreditCardRegistrationData"), ConcardisCreditCardRegistrationData.class);

        if (soapObject.c("PaymorrowBankAccountRegistrationData"))
            this.paymorrowBankAccountRegistrationData = (PaymorrowBankAccountRegistrationData) parser.get(soapObject.a("PaymorrowBankAccountRegistrationData"), PaymorrowBankAccountRegistrationData.class);

        if (soapObject.c("PaypalRegistrationData"))
            this.paypalRegistrationData = (PaypalRegistrationData) parser.get(soapObject.a("PaypalRegistrationData"), PaypalRegistrationData.class);
    }

    public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
        return this.concardisCreditCardRegistrationData;
    }

    public DPZBankAccountRegistrationData getDpzBankAccountRegistrationData() {
        return this.dpzBankAccountRegistrationData;
    }

    public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
        return this.dummyBankAccountRegistrationData;
    }

    public PaymorrowBankAccountRegistrationData getPaymorrowBankAccountRegistrationData() {
        return this.paymorrowBankAccountRegistrationData;
    }

    public PaypalRegistrationData getPaypalRegistrationData() {
        return this.paypalRegistrationData;
    }

    @Override
    public Object getProperty(int index) {

        // Own properties are numbered upward from the base count. With a base count of 3, index 3
        // returns the dummy data, 4 the DPZ data, 5 Concardis, 6 Paymorrow and 7 PayPal, while
        // indices 0 to 2 fall through to super.getProperty.
        int currentCount = super.getPropertyCount();

        if (index == currentCount + 0)
            return (this.dummyBankAccountRegistrationData != null) ? this.dummyBankAccountRegistrationData : p.NullSkip;

        if (index == currentCount + 1)
            return (this.dpzBankAccountRegistrationData != null) ? this.dpzBankAccountRegistrationData : p.NullSkip;

        if (index == currentCount + 2)
            return (this.concardisCreditCardRegistrationData != null) ? this.concardisCreditCardRegistrationData : p.NullSkip;

        if (index == currentCount + 3)
            return (this.paymorrowBankAccountRegistrationData != null) ? this.paymorrowBankAccountRegistrationData : p.NullSkip;

        if (index == currentCount + 4)
            return (this.paypalRegistrationData != null) ? this.paypalRegistrationData : p.NullSkip;

        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // The five added here must equal the number of own index branches in getProperty and
        // getPropertyInfo, or indices would point at the wrong field or at nothing.
        return super.getPropertyCount() + 5;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, n info) {

        // info is filled here only for the five own indices; super.getPropertyInfo is then called
        // for every index, after these blocks have run.
        int currentCount = super.getPropertyCount();

        // get all properties of the current class
        if (index == currentCount + 0) {
            info.e = DummyBankAccountRegistrationData.class;
            info.a = "DummyBankAccountRegistrationData";
            info.b = "";
        }

        if (index == currentCount + 1) {
            info.e = DPZBankAccountRegistrationData.class;
            info.a = "DPZBankAccountRegistrationData";
            info.b = "";
        }

        if (index == currentCount + 2) {
            info.e = ConcardisCreditCardRegistrationData.class;
            info.a = "ConcardisCreditCardRegistrationData";
            info.b = "";
        }

        if (index == currentCount + 3) {
            info.e = PaymorrowBankAccountRegistrationData.class;
            info.a = "PaymorrowBankAccountRegistrationData";
            info.b = "";
        }

        if (index == currentCount + 4) {
            info.e = PaypalRegistrationData.class;
            info.a = "PaypalRegistrationData";
            info.b = "";
        }

        super.getPropertyInfo(index, arg1, info);
    }

    /**
     * Does nothing for any index or value; fields change only through the typed setters or the
     * parsing constructor.
     */
    @Override
    public void setProperty(int index, Object arg1) {
    }

    public void setConcardisCreditCardRegistrationData(ConcardisCreditCardRegistrationData value) {
        this.concardisCreditCardRegistrationData = value;
    }

    public void setDpzBankAccountRegistrationData(DPZBankAccountRegistrationData value) {
        this.dpzBankAccountRegistrationData = value;
    }

    public void setDummyBankAccountRegistrationData(DummyBankAccountRegistrationData value) {
        this.dummyBankAccountRegistrationData = value;
    }

    public void setPaymorrowBankAccountRegistrationData(PaymorrowBankAccountRegistrationData value) {
        this.paymorrowBankAccountRegistrationData = value;
    }

    public void setPaypalRegistrationData(PaypalRegistrationData value) {
        this.paypalRegistrationData = value;
    }

}
