/*
 * Lists metadata elements and presents them as indexed properties, one per element, each named
 * metaDataElement with type MetaDataElement. The constructor walks every property of an incoming
 * object in order. For each non-null a_2 it passes the entry to envelope.get, casts the result to
 * MetaDataElement and appends it. Other entries are skipped, so the list keeps the incoming order
 * but can be shorter than the incoming property count.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class MetaDataElements extends Vector<MetaDataElement> implements g {

	public MetaDataElements() {
		super();
	}
	
	MetaDataElements(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		o soapObject = (o) obj;
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			Object j = soapObject.getProperty(i);
			if (j != null && j instanceof a_2) {
				MetaDataElement x = (MetaDataElement)envelope.get((a_2) soapObject.getProperty(i), MetaDataElement.class);
				this.add(x);
			}
		}
	}

	/**
	 * Delegates to Vector.get, so an index at or beyond size() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
        info.a ="metaDataElement";
        info.e = MetaDataElement.class;
        info.b ="";
	}

	public void setProperty(int index, Object value) {		
	}
}
