/*
 * Collects list conflicts from one parsed container, converting each non-null a_2 child through
 * soapEnvelope.get with ListConflict.class and skipping the rest. Output reads the Vector by
 * position. getPropertyInfo uses the same name "conflict" as SynchronizationConflictItems, so only
 * the declared type, ListConflict, tells the two apart.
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
public class SynchronizationConflictList extends Vector<ListConflict> implements g {

	public SynchronizationConflictList() {
	}

	public SynchronizationConflictList(Object envelope, ExtendedSoapSerializationEnvelope soapEnvelope) {

		if (envelope == null) {
			return;
		}

		o vector = (o) envelope;

		int rCount = vector.getPropertyCount();

		for (int i = 0; i < rCount; i++) {
			Object v = vector.getProperty(i);

			if (v != null && v instanceof a_2) {
				this.add((ListConflict) soapEnvelope.get((a_2) vector.getProperty(i), ListConflict.class));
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
		arg2.a = "conflict";
		arg2.e = ListConflict.class;
		arg2.b = "";
	}

	public void setProperty(int arg0, Object arg1) {

	}

}
