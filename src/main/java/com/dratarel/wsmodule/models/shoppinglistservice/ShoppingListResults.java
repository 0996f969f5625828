/*
 * Collects whole shopping-list records from one parsed container. Each non-null a_2 child is
 * converted through soapEnvelope.get with ShoppingListResult.class, and any other child is
 * dropped, so size() may be below the source count. Output reads the Vector by position, and every
 * index is described as "shoppingList" of type ShoppingListResult.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

@SuppressWarnings("serial")
public class ShoppingListResults extends Vector<ShoppingListResult> implements g {

	public ShoppingListResults() {

	}

	public ShoppingListResults(Object envelope, ExtendedSoapSerializationEnvelope soapEnvelope) {
		super();

		if (envelope == null) {
			return;
		}

		o vector = (o) envelope;

		int rCount = vector.getPropertyCount();

		for (int i = 0; i < rCount; i++) {
			Object v = vector.getProperty(i);

			if (v != null && v instanceof a_2) {
				this.add((ShoppingListResult) soapEnvelope.get((a_2) vector.getProperty(i), ShoppingListResult.class));
			}
		}

	}

	public Object getProperty(int arg0) {
		return get(arg0);
	}

	public int getPropertyCount() {
		return size();
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, n arg2) {
		arg2.a = "shoppingList";
		arg2.e = ShoppingListResult.class;
		arg2.b = "";
	}

	public void setProperty(int arg0, Object arg1) {

	}
}
