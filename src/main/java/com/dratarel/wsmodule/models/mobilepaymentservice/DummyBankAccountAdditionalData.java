/*
 * Dummy bank account additional data with no fields of its own. Its parsing constructor hands both
 * arguments on to the base, which ignores them.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

/**
 * Adds no properties to the base class.
 */
public class DummyBankAccountAdditionalData extends AbstractPaymentProviderTenderAdditionalData {

  public DummyBankAccountAdditionalData() {
  }

  DummyBankAccountAdditionalData(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    super(soapObject, envelope);
  }

}
