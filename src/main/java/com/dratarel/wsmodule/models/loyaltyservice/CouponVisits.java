/*
 * Collects CouponVisit items from a SOAP-style list and gives them back by position. The
 * constructor walks every child of the incoming object, keeps only those that are a_2 instances
 * and turns each into a CouponVisit through envelope.get. The g methods then report the vector's
 * own size and elements under the element name couponVisit.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class CouponVisits extends Vector<CouponVisit> implements g {

    public CouponVisits()
    {
    }

    CouponVisits(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if(soapObject == null )
            return;

        o soapCouponVisits = (o) soapObject;
        int size = soapCouponVisits.getPropertyCount();

        for (int i = 0; i < size; i++)
        {
            Object result=soapCouponVisits.getProperty(i);
            // Null children and children of other types are skipped, so the vector can end up
            // smaller than size.
            if (result != null && result instanceof a_2 )
            {
                CouponVisit couponVisit=(CouponVisit)envelope.get((a_2) soapCouponVisits.getProperty(i), CouponVisit.class);
                this.add(couponVisit);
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
        // Every index gets the same name and class, since all elements are CouponVisit items.
        propertyInfo.a="couponVisit";
        propertyInfo.e=CouponVisit.class;
        propertyInfo.b="";
    }

    @Override
    public void setProperty(int i, Object value) {

    }
}
