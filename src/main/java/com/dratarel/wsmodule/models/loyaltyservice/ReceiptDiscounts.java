package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of ReceiptDiscount parsed from the children of one SOAP object and serialized as repeated d
 * elements.
 */
public class ReceiptDiscounts extends Vector<ReceiptDiscount> implements KvmSerializable {
	
	public ReceiptDiscounts() {
	}
	
	public ReceiptDiscounts(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		// Document order is kept. Only AttributeContainer children are converted through the
		// envelope, so other or null children are skipped. A null argument leaves the list empty.
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object j = soapObject.getProperty(i);
			if (j != null && j instanceof AttributeContainer) {
				ReceiptDiscount x = (ReceiptDiscount)envelope.get((AttributeContainer) soapObject.getProperty(i), ReceiptDiscount.class);
				this.add(x);
			}
		}
	}
	
	public Object getProperty(int index) {
		return this.get(index);
	}
	
	public int getPropertyCount() {
		return this.size();
	}
	
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name ="d";
        info.type = ReceiptDiscount.class;
        info.namespace ="";
	}
	
	public void setProperty(int index, Object value) {
	}
}
