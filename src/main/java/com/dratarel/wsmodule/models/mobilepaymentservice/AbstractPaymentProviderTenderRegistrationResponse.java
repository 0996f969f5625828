/*
 * Wraps a single PaymentProviderTenderRegistration as the one property of a response. The
 * constructor converts the received value through the envelope, and getProperty and
 * getPropertyInfo expose it at index 0 under the same element name.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class AbstractPaymentProviderTenderRegistrationResponse extends a_2 implements Serializable, g {

  private PaymentProviderTenderRegistration paymentProviderTenderRegistration;

  public AbstractPaymentProviderTenderRegistrationResponse() {
  }

  /**
   * Returns with the field null on a null soapObject. When obj.c is true for the name, the raw
   * value is passed with the target class to envelope.get and the result is cast, so a result of
   * another type throws ClassCastException. The envelope must be non-null whenever that name is
   * present.
   */
  AbstractPaymentProviderTenderRegistrationResponse(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    if (soapObject == null) {
      return;
    }

    final o obj = (o) soapObject;

    if (obj.c("paymentProviderTenderRegistration")) {
      final Object j = (obj.a("paymentProviderTenderRegistration"));
      this.paymentProviderTenderRegistration = (PaymentProviderTenderRegistration) envelope.get(j,
          PaymentProviderTenderRegistration.class);
    }
  }

  public PaymentProviderTenderRegistration getPaymentProviderTenderRegistration() {
    return paymentProviderTenderRegistration;
  }

  @Override
  public Object getProperty(final int index) {
    switch (index) {
      case 0:
        return this.paymentProviderTenderRegistration;
      default:
        return null;
    }
  }

  @Override
  public int getPropertyCount() {
    return 1;
  }

  @Override
  public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
    switch (index) {
      case 0:
        // e is the nested class itself rather than a string or integer class constant, matching
        // the object that getProperty returns.
        propertyInfo.e = PaymentProviderTenderRegistration.class;
        propertyInfo.a = "paymentProviderTenderRegistration";
        propertyInfo.b = "";
        break;
      default:
        break;
    }
  }

  public void setPaymentProviderTenderRegistration(final PaymentProviderTenderRegistration paymentProviderTenderRegistration) {
    this.paymentProviderTenderRegistration = paymentProviderTenderRegistration;
  }

  @Override
  public void setProperty(final int index, final Object value) {
  }

}
