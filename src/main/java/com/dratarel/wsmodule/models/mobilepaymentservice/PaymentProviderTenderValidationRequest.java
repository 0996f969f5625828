/*
 * Carries up to four provider-specific payloads for validating a tender registration, on top of
 * the data of AbstractPaymentProviderTenderRegistrationBase, and maps them to and from indexed
 * properties. It follows the layout of the registration request without a PayPal payload. The
 * constructor lets the base class parse first, then fills each field from its named property. The
 * three property methods put the four fields right after the base-class indices in one shared
 * order, so they must be changed together.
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

public class PaymentProviderTenderValidationRequest extends AbstractPaymentProviderTenderRegistrationBase
		implements Serializable, g {

	private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;

    private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;

	private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;

	private PaymorrowBankAccountRegistrationData paymorrowBankAccountRegistrationData;

	public PaymentProviderTenderValidationRequest() {
	}

	PaymentProviderTenderValidationRequest(Object input, ExtendedSoapSerializationEnvelope parser) {

		// The base constructor receives the input even when it is null; on null this constructor
		// then returns at once and all four fields stay null.
		super(input, parser);

		if (input == null)
			return;

		// Throws ClassCastException unless the input is both an a_2 and an o.
		o soapObject = (o) (a_2) input;

		// Each assignment runs only when c returns true for that name, so an absent payload stays
		// null. The names equal those set in getPropertyInfo, which keeps parsed and listed
		// properties lined up.
		if (soapObject.c("DummyBankAccountRegistrationData"))
			this.dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) parser.get(soapObject.a("DummyBankAccountRegistrationData"), DummyBankAccountRegistrationData.class);

        if (soapObject.c("DPZBankAccountRegistrationData"))
            this.dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) parser.get(soapObject.a("DPZBankAccountRegistrationData"), DPZBankAccountRegistrationData.class);

		if (soapObject.c("ConcardisCreditCardRegistrationData"))
			this.concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) parser.get(soapObject.a("ConcardisCreditCardRegistrationData"), ConcardisCreditCardRegistrationData.class);

		if (soapObject.c("PaymorrowBankAccountRegistrationData"))
			this.paymorrowBankAccountRegistrationData = (PaymorrowBankAccountRegistrationData) parser.get(soapObject.a("PaymorrowBankAccountRegistrationData"), PaymorrowBankAccountRegistrationData.class);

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

	@Override
	public Object getProperty(int index) {

		// With a base count of 2, index 2 returns the dummy data, 3 the DPZ data, 4 Concardis and
		// 5 Paymorrow. An unset field comes back as p.NullSkip, and indices below 2 go to
		// super.getProperty.
		int currentCount = super.getPropertyCount();

		if (index == currentCount + 0)
			return (this.dummyBankAccountRegistrationData != null) ? this.dummyBankAccountRegistrationData : p.NullSkip;

        if (index == currentCount + 1)
            return (this.dpzBankAccountRegistrationData != null) ? this.dpzBankAccountRegistrationData : p.NullSkip;

		if (index == currentCount + 2)
			return (this.concardisCreditCardRegistrationData != null) ? this.concardisCreditCardRegistrationData : p
					.NullSkip;

		if (index == currentCount + 3)
			return (this.paymorrowBankAccountRegistrationData != null) ? this.paymorrowBankAccountRegistrationData : p
					.NullSkip;

		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// The four added here must stay equal to the number of own branches in getProperty and
		// getPropertyInfo.
		return super.getPropertyCount() + 4;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, n info) {

		// Here the base class fills info first, for every index, and the blocks below then set the
		// entries for the four own indices.
		super.getPropertyInfo(index, arg1, info);

		int currentCount = super.getPropertyCount();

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

	}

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

}
