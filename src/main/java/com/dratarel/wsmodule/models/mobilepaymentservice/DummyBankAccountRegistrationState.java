package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

/**
 * Adds no properties to the base class: the identifier at index 0.
 */
public class DummyBankAccountRegistrationState extends AbstractPaymentProviderTenderRegistrationState {

  public DummyBankAccountRegistrationState() {
  }

  DummyBankAccountRegistrationState(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    super(soapObject, envelope);
  }

}
