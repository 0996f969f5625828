package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * A list of Banner items in which each element is one indexed property, so the property count is
 * the list size.
 */
public class Banners extends Vector<Banner> implements g {

	public Banners() {
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// For an index outside 0 to size minus one, Vector.get throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return (Object) this.get(index);
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * This method is used to get the property information by index.
	 * 
	 * @param int
	 *            index
	 * @param Hashtable
	 *            properties collection.
	 * @param PropertyInfo
	 *            property info.
	 */
	public void getPropertyInfo(int arg0, Hashtable arg1, n info) {
		// Every element, whatever its index, gets the name appBanner and the type Banner.
		info.a = "appBanner";
		info.e = Banner.class;
		info.b = ""; // namespace
	}

	/**
	 * This method is used to set the property value by index.
	 * 
	 * @param int
	 *            index
	 * @param Object
	 *            value
	 */
	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * C'tor of the class that initialize a class from the received soap object info.
	 * 
	 * @param Object
	 *            The info received by the web service.
	 * @param ExtendedSoapSerializationEnvelope
	 *            Use envelope.get to deserialize all the internal objects.
	 */

	Banners(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;
		o soapObject = (o) obj;
		int s = soapObject.getPropertyCount();
		for (int x = 0; x < s; x++) {
			Object j = soapObject.getProperty(x);
			// Only items of type a_2 are converted and added, and others are skipped. For example,
			// five source items with one item not of type a_2 give four banners.
			if (j != null && j instanceof a_2) {
				this.add((Banner) envelope.get((a_2) soapObject.getProperty(x), Banner.class));
			}
		}
	}
}
