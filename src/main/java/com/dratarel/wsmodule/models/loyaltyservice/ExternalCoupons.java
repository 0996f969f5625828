/*
 * Collects ExternalCoupon items from a SOAP-style list and gives them back by position under the
 * element name item. The public constructor visits every child, skips null children and those that
 * are not a_2 instances, and converts the rest through envelope.get, adding them in order.
 * getProperty and getPropertyCount then read the vector directly.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ExternalCoupons extends Vector<ExternalCoupon> implements g {

    public ExternalCoupons()
    {
    }

    public ExternalCoupons(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if(soapObject == null )
            return;

        o soapExternalCoupons = (o) soapObject;
        int count = soapExternalCoupons.getPropertyCount();

        for (int i = 0; i < count; i++){

            Object result=soapExternalCoupons.getProperty(i);
            if (result != null && result instanceof a_2 ) {
                // The result of envelope.get is cast to ExternalCoupon, so any other object type
                // there throws ClassCastException and stops the whole list.
                ExternalCoupon coupon = (ExternalCoupon) envelope.get((a_2) result, ExternalCoupon.class);
                this.add(coupon);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // An index outside 0 to size minus one throws ArrayIndexOutOfBoundsException from
        // Vector.get.
        return this.get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Every element gets the same name and class, whatever its index.
        propertyInfo.a="item";
        propertyInfo.e=ExternalCoupon.class;
        propertyInfo.b="";
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
