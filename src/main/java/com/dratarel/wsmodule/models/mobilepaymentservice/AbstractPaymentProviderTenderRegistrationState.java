/*
 * Holds one text identifier for registration-state types, which must subclass it because it is
 * abstract. The constructor reads the identifier from a received object, and the property methods
 * expose it at index 0 under the name identifier.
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

public abstract class AbstractPaymentProviderTenderRegistrationState extends a_2 implements Serializable, g {

  private String identifier;

  public AbstractPaymentProviderTenderRegistrationState() {
  }

  AbstractPaymentProviderTenderRegistrationState(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
    if (soapObject == null) {
      return;
    }

    final o obj = (o) soapObject;

    if (obj.c("identifier")) {
      final Object obj2 = obj.a("identifier");
      if (obj2 != null && obj2.getClass().equals(p.class)) {
        final p k = (p) obj2;
        // A p with null text returns from the constructor instead of just skipping the field. This
        // has the same effect only because identifier is the last value read; any field read after
        // this block would be skipped too.
        if (k.toString() == null) {
          return;
        }

        this.identifier = k.toString();
      } else if (obj2 != null && obj2 instanceof String) {
        this.identifier = (String) obj2;
      }
    }

  }

  public String getIdentifier() {
    return identifier;
  }

  @Override
  public Object getProperty(final int index) {
    if (index == 0) {
      return this.identifier;
    } else {
      return null;
    }
  }

  @Override
  public int getPropertyCount() {
    return 1;
  }

  @Override
  public void getPropertyInfo(final int index, final Hashtable hashTable, final n propertyInfo) {
    if (index == 0) {
      propertyInfo.e = n.STRING_CLASS;
      propertyInfo.a = "identifier";
      propertyInfo.b = "";
    }
  }

  public void setIdentifier(final String identifier) {
    this.identifier = identifier;
  }

  @Override
  public void setProperty(final int index, final Object value) {
  }

}
