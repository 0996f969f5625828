/*
 * Holds a shop's payment methods as a Vector that is read from and written as repeated
 * paymentMethod elements. The constructor passes the toString text of each a_2 property to
 * PaymentMethod.fromString and adds the result, skipping other properties. getProperty and
 * getPropertyCount follow the Vector's own index and size, so an out-of-range index throws.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerShopPaymentMethods extends Vector<PaymentMethod> implements g {
    public RetailerShopPaymentMethods() {}

    public RetailerShopPaymentMethods(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
            if (__soapObject.getProperty(i) != null && (__soapObject.getProperty(i) instanceof a_2)) {
                add(PaymentMethod.fromString(((a_2) __soapObject.getProperty(i)).toString()));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "paymentMethod";
        propertyInfo.e = PaymentMethod.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
