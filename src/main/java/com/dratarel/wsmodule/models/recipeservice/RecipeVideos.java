/*
 * Gathers video URLs as strings in a Vector and reports each element back under the name
 * "videoUrl" with type String.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeVideos extends Vector<String> implements g {

	public RecipeVideos(Object o, ExtendedSoapSerializationEnvelope soap) {

		if (o == null) {
			return;
		}

		o soapob = (o) o;

		int size = soapob.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object property = soapob.getProperty(i);

			// An a_2 entry is stored by its toString, while null and other entries are dropped, so
			// three a_2 entries among five positions give a size of 3.
			if (property != null && property instanceof a_2) {
				this.add(((a_2) soapob.getProperty(i)).toString());
			}
		}
	}

	public RecipeVideos() {
		super();
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "videoUrl";
		info.e = String.class;
		info.b = "";
	}

	public void setProperty(int index, Object value) {
	}

}
