/*
 * Collects Hotspot objects from a soap object and serialises them back one per index, each under
 * the element name beaconHotspots.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class BeaconHotspots extends Vector<Hotspot> implements g {
	public BeaconHotspots() {
	}
	
	/**
	 * Converts each a_2 child into a Hotspot with envelope.get and appends it. Null and other
	 * children are skipped, so an empty soap object gives an empty list.
	 */
	public BeaconHotspots(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if(properties == null) {
			return;
		}
		o soapObject = (o)properties;
		int numberOfBeacons = soapObject.getPropertyCount();
		for(int i=0; i < numberOfBeacons; i++) {
			Object tmp = soapObject.getProperty(i);
			if(tmp != null && tmp instanceof a_2) {
				this.add((Hotspot)envelope.get((a_2)soapObject.getProperty(i), Hotspot.class));
			}
		}
	}
	
	/**
	 * A null element is sent as p.NullNilElement, and an index past the end throws from
	 * Vector.get.
	 */
	public Object getProperty(int index) {
		if(this.get(index) != null) {
			return this.get(index);
		} else {
			return p.NullNilElement;
		}
	}

	public int getPropertyCount() {
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "beaconHotspots";
		info.e = Hotspot.class;
		info.b = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
