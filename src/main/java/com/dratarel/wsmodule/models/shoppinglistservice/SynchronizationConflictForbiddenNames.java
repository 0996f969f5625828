/*
 * Holds the names from one parsed container as plain strings. Unlike the other collections here,
 * each non-null a_2 child becomes text through its own toString, not through the envelope, and
 * other children are skipped. Every index is described as "name" of type String.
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
public class SynchronizationConflictForbiddenNames extends Vector<String> implements g {

	public SynchronizationConflictForbiddenNames() {
	}

	public SynchronizationConflictForbiddenNames(Object envelope, ExtendedSoapSerializationEnvelope soapEnvelope) {
		if (envelope == null) {
			return;
		}

		o vector = (o) envelope;

		int rCount = vector.getPropertyCount();

		for (int i = 0; i < rCount; i++) {
			Object v = vector.getProperty(i);

			if (v != null && v instanceof a_2) {
				this.add(((a_2) vector.getProperty(i)).toString());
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
		arg2.a = "name";
		arg2.e = String.class;
		arg2.b = "";
	}

	public void setProperty(int arg0, Object arg1) {

	}

}
