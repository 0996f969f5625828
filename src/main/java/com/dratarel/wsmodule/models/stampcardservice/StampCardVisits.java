/*
 * Builds a Vector of StampCardVisit from an incoming object's indexed children and presents the
 * list back as properties, one per element. Every element is described under the same name and
 * class.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class StampCardVisits extends Vector<StampCardVisit> implements g {
	public StampCardVisits(){
		
	}
	
	/**
	 * Each child that is non-null and an a_2 is converted by envelope.get into a StampCardVisit;
	 * other children are skipped, so positions can shift. With a skipped child at index 1, the
	 * child at index 2 lands at list index 1.
	 */
	StampCardVisits(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o innerObject = (o) soapObject;
		int count = innerObject.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object sj = innerObject.getProperty(i);
			if (sj != null && sj instanceof a_2)
				add((StampCardVisit)envelope.get((a_2)innerObject.getProperty(i), StampCardVisit.class));
		}
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index at or beyond size().
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	/**
	 * The index is ignored, so every element gets the same name and class, whatever its position.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		info.a = "stampCardVisit";
		info.e = StampCardVisit.class;
		info.b = "";		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
}
