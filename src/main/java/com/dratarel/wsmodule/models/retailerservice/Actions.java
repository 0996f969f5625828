/*
 * Holds a list of Action items read from a soap object and serialises them back one per index,
 * each under the element name action.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Actions extends Vector<Action> implements g {
	public Actions() {
	}
	
	/**
	 * Walks every child of the soap object and turns each a_2 child into an Action through
	 * envelope.get. Null and other children are skipped, so the list may be shorter than the child
	 * count.
	 */
	public Actions(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if(properties == null) {
			return;
		}
		o soapObject = (o)properties;
		int numberOfActions = soapObject.getPropertyCount();
		for(int i=0; i < numberOfActions; i++) {
			Object tmp = soapObject.getProperty(i);
			if(tmp != null && tmp instanceof a_2) {
				this.add((Action)envelope.get((a_2)soapObject.getProperty(i), Action.class));
			}
		}
	}
	
	/**
	 * An out-of-range index throws from Vector.get, and a null entry is returned as
	 * p.NullNilElement.
	 */
	public Object getProperty(int index) {
		if(this.get(index) != null) {
			return this.get(index);
		} else {
			return p.NullNilElement;
		}
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "action";
		info.e = Action.class;
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
