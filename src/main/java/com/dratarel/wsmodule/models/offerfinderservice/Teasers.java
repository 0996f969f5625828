/*
 * A list of Teaser objects that also answers the indexed property calls, so the list is written as
 * repeated entries named "teaser". The package-private constructor walks the entries of an o
 * object, skips null and non-a_2 values, and has the envelope turn each remaining one into a
 * Teaser, keeping the source order.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Teasers extends Vector<Teaser> implements g{
	
	public Teasers() {

	}
	
	Teasers(Object o, ExtendedSoapSerializationEnvelope envelope) 
	{
		if (o == null)
			return;
		o x = (o) o;
		
		int cnt = x.getPropertyCount();
		for (int j = 0; j < cnt; j++) {
			Object obj = x.getProperty(j);
			if (obj == null || !(obj instanceof a_2)) {
				continue;
			}
			
			// The envelope's result is cast to Teaser and added with no null check.
			Teaser e = (Teaser)envelope.get((a_2) x.getProperty(j), Teaser.class);
			add(e);
		}
	}
	
	@Override
	public Object getProperty(int location) {
		// An out-of-range location throws ArrayIndexOutOfBoundsException from Vector.get, unlike
		// Teaser.getProperty, which returns null.
		return get(location);
	}
	
	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void setProperty(int arg0, Object arg1) {	

	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, n info) {
		info.a = "teaser";
		info.e = Teaser.class;
		info.b = "";		
	}
}
