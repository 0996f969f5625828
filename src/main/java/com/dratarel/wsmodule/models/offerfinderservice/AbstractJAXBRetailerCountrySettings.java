package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Holds only retailerCountryId, a public field with no getter or setter. It is the single indexed
 * property.
 */
public class AbstractJAXBRetailerCountrySettings extends a_2 implements Serializable, g {

	public Integer retailerCountryId;

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// Only index 0 is handled; every other index returns null.
		switch (index) {
		case 0:
			return AbstractJAXBRetailerCountrySettings.this.retailerCountryId;
		}
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		// Must stay 1 while index 0 is the only property.
		return 1;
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
	public void getPropertyInfo(int index, Hashtable arg1, n info) {
		switch (index) {
		case 0:
			info.e = n.INTEGER_CLASS;
			info.a = "retailerCountryId";
			info.b = ""; // namespace
			break;
		default:
			break;
		}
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

	public AbstractJAXBRetailerCountrySettings(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		// If the key is missing, retailerCountryId stays null.
		if (soapObject.c("retailerCountryId")) {
			Object j = (Object) soapObject.a("retailerCountryId");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Text such as "49" becomes 49. Non-numeric text such as "abc" makes
					// Integer.parseInt throw NumberFormatException.
					this.retailerCountryId = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.retailerCountryId = (Integer) j;
			}
		}
	}

	public AbstractJAXBRetailerCountrySettings() {
	}

}
