/*
 * Passes parsing and all indexed property access straight to
 * AbstractPaymentProviderTenderConfirmationData and adds no properties, so its indices and count
 * equal the base class's. It does not itself declare Serializable.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;

public class PaymorrowBankAccountConfirmationData extends AbstractPaymentProviderTenderConfirmationData implements
		g {

	public PaymorrowBankAccountConfirmationData() {
	}

	public PaymorrowBankAccountConfirmationData(Object input, ExtendedSoapSerializationEnvelope parser) {

		super(input, parser);

		if (input == null)
			return;

		// A non-null input must be an a_2 or this cast throws ClassCastException; its contents are
		// not read here.
		a_2 soapObject = (a_2) input;
	}

	@Override
	public Object getProperty(int index) {
		int currentCount = super.getPropertyCount();

		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 0;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, n info) {
		int currentCount = super.getPropertyCount();
		super.getPropertyInfo(index, arg1, info);

	}

	@Override
	public void setProperty(int index, Object arg1) {
	}

}
