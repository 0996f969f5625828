/*
 * Holds RecipeQuantity items read from an o object and hands them back by list position through
 * the g methods. getPropertyCount equals the list size.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeQuantities extends Vector<RecipeQuantity> implements g {

	public RecipeQuantities() {
}

/**
 * A null obj gives an empty list, and any other value must be an o or the cast throws
 * ClassCastException.
 */
public RecipeQuantities(Object obj, ExtendedSoapSerializationEnvelope envelope) {
	// obj is o
	if (obj == null) {
		return;
	}
	o soap = (o) obj;
	int ic = 0;
	int propertycountCollection = soap.getPropertyCount();
	for (ic = 0; ic < propertycountCollection; ic++) {
		Object objectCollection = soap.getProperty(ic);
		// Null and non-a_2 entries are dropped, so the list can be shorter than the property
		// count. Order is kept.
		if (objectCollection == null || !(objectCollection instanceof a_2)) {
			continue;
		}
		this.add((RecipeQuantity) envelope.get((a_2)(soap.getProperty(ic)), RecipeQuantity.class)); 
	}

}
	@Override
	public Object getProperty(int arg0) {
		return get(arg0);
	}

	public int getPropertyCount() {
		return size();
	}

	/**
	 * Every index gets the same info, because i is never read.
	 */
	public void getPropertyInfo(int i, Hashtable hashtable,
			n propertyInfo) {
			propertyInfo.a = "quantity";
			propertyInfo.e = RecipeQuantity.class;
			propertyInfo.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
