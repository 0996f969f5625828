/*
 * Holds RecipeIngredientGroup items read from an o object and hands them back by list position
 * through the g methods. getPropertyCount is simply the list size, so getProperty and
 * getPropertyCount always agree.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeIngredientGroups extends Vector<RecipeIngredientGroup> implements g {

	public RecipeIngredientGroups() {
}

/**
 * A null obj leaves the list empty, and any other value must be an o or the cast throws
 * ClassCastException.
 */
public RecipeIngredientGroups(Object obj, ExtendedSoapSerializationEnvelope envelope) {
	// obj is o
	if (obj == null) {
		return;
	}
	o soap = (o) obj;
	int ic = 0;
	int propertycountCollection = soap.getPropertyCount();
	for (ic = 0; ic < propertycountCollection; ic++) {
		Object objectCollection = soap.getProperty(ic);
		// Null and non-a_2 entries are skipped, so three properties with a String in the middle
		// yield two groups, kept in their incoming order.
		if (objectCollection == null || !(objectCollection instanceof a_2)) {
			continue;
		}
		this.add((RecipeIngredientGroup) envelope.get((a_2)(soap.getProperty(ic)), RecipeIngredientGroup.class));
	}

}
	@Override
	public Object getProperty(int arg0) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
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
			propertyInfo.a = "group";
			propertyInfo.e = RecipeIngredientGroup.class;
			propertyInfo.b = "";
	
	}

	@Override
	public void setProperty(int index, Object value) {
	
	}

}
