/*
 * Reads a list of recipe tips into a Vector, turning each a_2 entry into a RecipeTip through
 * soap.get. Every element is reported back under the name "tip" with type RecipeTip.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeTips extends Vector<RecipeTip> implements g {

	public RecipeTips(Object o, ExtendedSoapSerializationEnvelope soap) {

		if (o == null) {
			return;
		}

		o soapob = (o) o;

		int size = soapob.getPropertyCount();

		// Null and non-a_2 positions are skipped, so the resulting size may be smaller than the
		// source property count.
		for (int i = 0; i < size; i++) {
			Object property = soapob.getProperty(i);

			if (property != null && property instanceof a_2) {
				this.add((RecipeTip) soap.get((a_2) soapob.getProperty(i),
						RecipeTip.class));
			}
		}
	}

	public RecipeTips() {
		super();
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "tip";
		info.e = RecipeTip.class;
		info.b = "";
	}

	public void setProperty(int index, Object value) {
	}

}
