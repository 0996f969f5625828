/*
 * Empty base for providers' confirmation data. Its indexed property methods report zero properties
 * and return null, so a subclass that doesn't override them serializes no content.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;

/**
 * Base of the providers' confirmation data. It carries no properties, so a subclass's own indices start at 0.
 */
public abstract class AbstractPaymentProviderTenderConfirmationData extends a_2 implements Serializable, g {

  public AbstractPaymentProviderTenderConfirmationData() {
  }

  /**
   * Both arguments are ignored. Subclasses pass their source and envelope here through super.
   */
  AbstractPaymentProviderTenderConfirmationData(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
  }

  @Override
  public Object getProperty(final int index) {
    return null;
  }

  @Override
  public int getPropertyCount() {
    return 0;
  }

  @Override
  public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
  }

  /**
   * No-op for any index.
   */
  @Override
  public void setProperty(final int index, final Object value) {
  }

}
