/*
 * Holds a list of Coupon objects and builds it from an o by walking that object's properties in
 * index order. Each property that is an a_2 is converted into a Coupon with envelope.get and
 * appended. Other entries are skipped, so the list can be shorter than the source count.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Coupons extends Vector<Coupon> implements g{

    public Coupons() {
    }
    
    public Coupons(Object property, ExtendedSoapSerializationEnvelope envelope) {
        if (property == null){
            return;
        }
        
        o soapObject = (o) property;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object serializedObject = soapObject.getProperty(i);
            if (serializedObject != null && serializedObject instanceof a_2) {
                add((Coupon) envelope.get((a_2)soapObject.getProperty(i), Coupon.class));
            }
        }
    }

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
        // Every index reports the same key "c" and type Coupon, so all elements are described
        // alike.
        info.a = "c";
        info.e = Coupon.class;
        info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
