/*
 * Deregistration request that carries only the base registration fields. The constructor hands the
 * o object to the base, and every property method delegates to it while adding zero properties of
 * its own, so its property list is exactly the base's.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;

public class PaymentProviderTenderDeregistrationRequest extends AbstractPaymentProviderTenderRegistrationBase implements Serializable, g {
    public PaymentProviderTenderDeregistrationRequest () {

    }

    PaymentProviderTenderDeregistrationRequest (Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        super(soapObject, transformer);
    }

    @Override
    public Object getProperty(int i) {
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
