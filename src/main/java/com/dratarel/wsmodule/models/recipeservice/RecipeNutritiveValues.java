/*
 * Holds RecipeNutritiveValue items read from an o object and hands them back by list position
 * through the g methods. getPropertyCount is the list size, so it always agrees with getProperty.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeNutritiveValues extends Vector<RecipeNutritiveValue> implements g { 

	public RecipeNutritiveValues() {
}

/**
 * A null obj leaves the list empty, and any other value must be an o or the cast throws
 * ClassCastException.
 */
public RecipeNutritiveValues(Object obj, ExtendedSoapSerializationEnvelope envelope) {
	// obj is o
	if (obj == null) {
		return;
	}
	o soap = (o) obj;
	int ic = 0;
	int propertycountCollection = soap.getPropertyCount();
	for (ic = 0; ic < propertycountCollection; ic++) {
		Object objectCollection = soap.getProperty(ic);
		// Null and non-a_2 entries are skipped, so the list can be shorter than the property
		// count. For example, four properties with one null give three values, in their incoming
		// order.
		if (objectCollection == null || !(objectCollection instanceof a_2)) {
			continue;
		}
		this.add((RecipeNutritiveValue) envelope.get((a_2)(soap.getProperty(ic)), RecipeNutritiveValue.class)); 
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
			propertyInfo.a = "nutritiveValue";
			propertyInfo.e = RecipeNutritiveValue.class;
			propertyInfo.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
