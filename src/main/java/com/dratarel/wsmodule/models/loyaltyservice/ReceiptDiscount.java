/*
 * Adds one property, t, the discount type, to the receipt discount fields inherited from
 * AbstractJAXBReceiptDiscount. The constructor lets the superclass read its fields first. It then
 * reads t either from text through ReceiptDiscountType.fromString or directly when the entry
 * already is a ReceiptDiscountType. The extra property comes after all inherited ones, so its
 * index equals super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ReceiptDiscount extends AbstractJAXBReceiptDiscount implements Serializable, g {
	
	public ReceiptDiscountType t;
	
	public ReceiptDiscount() {
		
	}
	
	public ReceiptDiscount(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super(obj, envelope);
		if (obj == null) {
			return;
		}
		o soapObject = (o) obj;
		
		if (soapObject.c("t")) {
	        Object j =soapObject.a("t"); 
	        if (j != null && j.getClass().equals(p.class)) {
	            p j2 =(p) j;
	            if(j2.toString()!=null)
	              t = ReceiptDiscountType.fromString(j2.toString());
	        }
	        else if(j!= null && j instanceof ReceiptDiscountType){
	        	t = (ReceiptDiscountType) j;
	               }
	      }
	}
	
	public Object getProperty(int key) {
		int i = 0;
        // With i starting at 0 the test is key == super.getPropertyCount(). For example, if the
        // superclass has 4 properties, index 4 is t, sent as its constant name or as p.NullSkip
        // when unset, and indexes 0 to 3 go to the superclass.
        if (key == super.getPropertyCount() + i++)
        {
            if (this.t != null)
            {
                return this.t.toString();
            }
            return p.NullSkip;
        }
        return super.getProperty(key);
    }
	
		public int getPropertyCount() {
			return super.getPropertyCount() + 1;
		}
		
		public void getPropertyInfo(int index, Hashtable properties, n info) {
			int i = 0;
	        if (index == super.getPropertyCount() + i++)
	        {
	            info.e = n.STRING_CLASS;
	            info.a = "t";
	            info.b ="";
	        }
	        super.getPropertyInfo(index, properties, info);
		}
		
		public void setProperty(int index, Object value) {
		}

	
}
