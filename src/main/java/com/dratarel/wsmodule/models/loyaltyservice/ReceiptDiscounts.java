/*
 * Lists receipt discounts and presents them as indexed properties, each element named d with type
 * ReceiptDiscount. The public constructor scans the incoming object's properties in order. For
 * each one that is a non-null a_2, it casts the result of envelope.get to ReceiptDiscount and
 * appends it. Other entries are skipped.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ReceiptDiscounts extends Vector<ReceiptDiscount> implements g {
	
	public ReceiptDiscounts() {
	}
	
	public ReceiptDiscounts(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		o soapObject = (o) obj;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object j = soapObject.getProperty(i);
			if (j != null && j instanceof a_2) {
				ReceiptDiscount x = (ReceiptDiscount)envelope.get((a_2) soapObject.getProperty(i), ReceiptDiscount.class);
				this.add(x);
			}
		}
	}
	
	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException for an index at or beyond size(), which is
	 * the count getPropertyCount reports.
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}
	
	public int getPropertyCount() {
		return this.size();
	}
	
	public void getPropertyInfo(int index, Hashtable properties, n info) {
        info.a ="d";
        info.e = ReceiptDiscount.class;
        info.b ="";
	}
	
	public void setProperty(int index, Object value) {
	}
}
