/*
 * Concardis credit card confirmation data with no fields of its own. The parsing constructor
 * passes both arguments to the base, which ignores them.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

/**
 * Adds no properties to the base class.
 */
public class ConcardisCreditCardConfirmationData extends AbstractPaymentProviderTenderConfirmationData {

  public ConcardisCreditCardConfirmationData() {
  }

  ConcardisCreditCardConfirmationData(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    super(soapObject, envelope);
  }

}
