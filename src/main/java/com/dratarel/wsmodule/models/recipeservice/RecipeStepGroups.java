/*
 * Reads a list of recipe step groups into a Vector and exposes each element again as a property
 * named "group".
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeStepGroups extends Vector<RecipeStepGroup> implements
		g {

	public RecipeStepGroups(Object o, ExtendedSoapSerializationEnvelope soap) {

		if (o == null) {
			return;
		}

		o soapob = (o) o;

		int size = soapob.getPropertyCount();

		// Only positions holding an a_2 instance are converted through soap.get into
		// RecipeStepGroup and added. Nulls and other values are dropped, so the list can be
		// shorter than size.
		for (int i = 0; i < size; i++) {
			Object property = soapob.getProperty(i);

			if (property != null && property instanceof a_2) {
				this.add((RecipeStepGroup) soap.get(
						(a_2) soapob.getProperty(i), RecipeStepGroup.class));
			}
		}
	}

	public RecipeStepGroups() {
		super();
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "group";
		info.e = RecipeStepGroup.class;
		info.b = "";
	}

	public void setProperty(int index, Object value) {
	}
}
