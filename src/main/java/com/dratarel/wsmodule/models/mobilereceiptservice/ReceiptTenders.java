/*
 * A growable list of ReceiptTender that describes every element with one repeated name. The
 * constructor walks all properties of the received o by index. It hands each one that is an a_2 to
 * envelope.get with ReceiptTender.class and appends the cast result. Other properties are skipped.
 * On output, property i is element i, the count is the list size, and every index gets the name
 * "receiptTenders".
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

@SuppressWarnings("serial")
public class ReceiptTenders extends Vector<ReceiptTender> implements g {
	
	public ReceiptTenders() {}
	
	ReceiptTenders(Object bodyObject, ExtendedSoapSerializationEnvelope envelope)
    {
		if(bodyObject == null)
			return;
		
		o object = (o)bodyObject;
		int len = object.getPropertyCount();
		
		for(int i=0; i<len; i++)
        {
			Object property = object.getProperty(i);
			
			if (property != null && property instanceof a_2) {
				// Reads property i a second time instead of reusing property. A result that is
				// neither null nor a ReceiptTender throws ClassCastException.
				this.add((ReceiptTender)envelope.get((a_2)object.getProperty(i), ReceiptTender.class));
			}
        }
    }
	
	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}


	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "receiptTenders";
		info.e = ReceiptTender.class;
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {}

}
