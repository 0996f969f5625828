/*
 * Concardis credit card additional data with no fields of its own. Its parsing constructor hands
 * both arguments to the base, which ignores them.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

/**
 * Adds no properties to the base class.
 */
public class ConcardisCreditCardAdditionalData extends AbstractPaymentProviderTenderAdditionalData {

  public ConcardisCreditCardAdditionalData() {
  }

  ConcardisCreditCardAdditionalData(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    super(soapObject, envelope);
  }

}
