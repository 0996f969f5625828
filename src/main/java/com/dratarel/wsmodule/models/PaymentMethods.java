/*
 * A vector of PaymentMethod filled from a web-service list whose entries carry method names as
 * text. Through the g methods it is serialized back as repeated "paymentMethod" elements.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymentMethods extends Vector<PaymentMethod> implements g {
	
	public PaymentMethods() {
	}
	
	@SuppressWarnings("unchecked")
	public PaymentMethods(Object object, ExtendedSoapSerializationEnvelope envelope) {
		if (object == null) {
			return;
		}
		o so = (o) object;
		int nPayms = so.getPropertyCount();
		Object wsVPay = null;
		// Each a_2 entry is turned into text and looked up with fromString, and entries that are
		// not a_2 are skipped. Text that matches no constant adds a null element.
		for (int i = 0; i < nPayms; i++) {
			wsVPay = so.getProperty(i);
			if (wsVPay != null &&  wsVPay instanceof a_2) {				
				add(PaymentMethod.fromString(((a_2)so.getProperty(i)).toString()));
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
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable table, n info) {
		// The same name and type are reported for every index.
		info.a =  "paymentMethod";
		info.e =PaymentMethod.class;
		info.b = "";
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
