/*
 * A growable list of Receipt that describes every element with the same name, "receipts". The
 * constructor appends, in index order, the result of envelope.get with Receipt.class for each
 * property of the received o that is an a_2, and skips the rest. On output, the count is the list
 * size and property i is element i.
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
public class ReceiptsList extends Vector<Receipt> implements g {

	public ReceiptsList() {}
	
	ReceiptsList(Object bodyObject, ExtendedSoapSerializationEnvelope envelope)
    {
		if(bodyObject == null)
			return;
		
		o object = (o)bodyObject;
		int len = object.getPropertyCount();
		
		for(int i=0; i<len; i++)
        {
			Object property = object.getProperty(i);
			
			if (property != null && property instanceof a_2) {
				// The cast throws ClassCastException if envelope.get returns something other than
				// null or a Receipt.
				this.add((Receipt)envelope.get((a_2)object.getProperty(i), Receipt.class));
			}
        }
    }
	
	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw ArrayIndexOutOfBoundsException from Vector.get.
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}


	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "receipts";
		info.e = Receipt.class;
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {}

}
