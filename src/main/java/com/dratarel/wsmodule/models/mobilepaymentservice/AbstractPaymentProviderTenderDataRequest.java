/*
 * Extends the provider and tender registration base without adding any values of its own. The
 * constructor hands the received object and envelope to the base, and the three property methods
 * defer to it, so instances expose the base's four values under the same indexes.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public abstract class AbstractPaymentProviderTenderDataRequest extends AbstractPaymentProviderTenderRegistrationBase implements Serializable, g {

  public AbstractPaymentProviderTenderDataRequest() {
  }

  AbstractPaymentProviderTenderDataRequest(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    super(soapObject, envelope);
    if (soapObject == null) {
      return;
    }

    final o obj = (o) soapObject;
  }

  @Override
  public Object getProperty(final int index) {
    final int count = super.getPropertyCount();

    return super.getProperty(index);
  }

  @Override
  public int getPropertyCount() {
    // Adds zero properties to the base count, so any field added here would start at index
    // super.getPropertyCount().
    return super.getPropertyCount() + 0;
  }

  @Override
  public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
    final int count = super.getPropertyCount();

    super.getPropertyInfo(index, hashTable, propertyInfo);
  }

  @Override
  public void setProperty(final int index, final Object value) {
  }

}
