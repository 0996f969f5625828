/*
 * Registration identifier made of the base registration fields alone. The constructor passes the o
 * object to the base and returns on null without reading anything further. Every property method
 * delegates to the base, so the property list and its order are the base's.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymentProviderTenderRegistrationIdentifier extends AbstractPaymentProviderTenderRegistrationBase implements Serializable, g {
    public PaymentProviderTenderRegistrationIdentifier() {
    }

    PaymentProviderTenderRegistrationIdentifier(Object soapObject,
            ExtendedSoapSerializationEnvelope transformer) {
        super(soapObject, transformer);
        if (soapObject == null)
            return;
        o multiRef = (o) soapObject;
    }

    @Override
    public Object getProperty(int i) {
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable,
            n propertyInfo) {
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
