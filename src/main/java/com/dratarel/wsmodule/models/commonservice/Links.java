/*
 * Ordered list of Link items built from the children of a parsed object and read back by index,
 * with every item described alike.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Links extends Vector<Link> implements g {

	public Links() {
	}

	Links(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

		if (soapObject == null)
			return;

		o obj = (o)soapObject;

		int size = obj.getPropertyCount();
		for (int i = 0; i < size; i++) {
			Object object = obj.getProperty(i);
			// Children that are null or not a_2 are skipped, so the list can end up shorter than
			// size, while kept children stay in order.
			if (object != null && object instanceof a_2) {
				Link link = (Link)envelope.get(((a_2)obj.getProperty(i)),Link.class);
				this.add(link);
			}

		}

	}

	public Object getProperty(int propertyIndex) {
		return this.get(propertyIndex);
	}

	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * propertyIndex is not consulted: each index gets the name link and the Link class.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {

		info.a = "link";
		info.e = Link.class;
		info.b = "";

	}

	public void setProperty(int arg0, Object arg1) {
	}
}
