/*
 * Collects used StampCardInstance entries into a Vector from an incoming object's children and
 * exposes each element as a property. All elements share one name and class when described.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class UsedStampCardInstances extends Vector<StampCardInstance> implements g {
	
	public UsedStampCardInstances() {
	
	}
	
	/**
	 * The constructor is public, unlike the sibling lists in this package. Non-null a_2 children
	 * are converted by envelope.get; null or other children are dropped, so the list can be
	 * shorter than getPropertyCount of the source.
	 */
	public UsedStampCardInstances(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o innerObject = (o) soapObject;
		int count = innerObject.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object sj = innerObject.getProperty(i);
			if (sj != null && sj instanceof a_2)
				add((StampCardInstance)envelope.get((a_2)innerObject.getProperty(i), StampCardInstance.class));
		}
	}

	@Override
	public Object getProperty(int index) {
		// Delegates to Vector.get, so an index outside 0..size()-1 throws rather than returning
		// null.
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		// The index is unused; each element is described as usedStampCardInstance of
		// StampCardInstance.class.
		info.a = "usedStampCardInstance";
		info.e = StampCardInstance.class;
		info.b = "";		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
