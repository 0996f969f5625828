/*
 * Holds PaymentMethod values decoded from the children of an o object, and Shop builds one of
 * these for paymentMethods. Every element is described as paymentMethod with type PaymentMethod.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentMethod;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ShopPaymentMethods extends Vector<PaymentMethod> implements g  {

    public ShopPaymentMethods() {}

    public ShopPaymentMethods(Object soapobject, ExtendedSoapSerializationEnvelope envelope) {
        // A null source gives an empty list, not an error.
        if (soapobject == null)
            return;
        o inputObject = (o)soapobject;
        int propertyCount = inputObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            // Each child of class a_2 is converted from its text by PaymentMethod.fromString, and
            // the result for unknown text depends on PaymentMethod. Null children and children of
            // other classes are skipped.
            if (inputObject.getProperty(i) != null && (inputObject.getProperty(i) instanceof a_2))
                this.add(PaymentMethod.fromString(inputObject.getProperty(i).toString()));
        }
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    public Object getProperty(int paramInt) {
        return get(paramInt);
    }

    public void setProperty(int paramInt, Object paramObject) { }

    public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
                                n paramPropertyInfo) {
        paramPropertyInfo.a = "paymentMethod";
        paramPropertyInfo.e = PaymentMethod.class;
        paramPropertyInfo.b = "";
    }
}
