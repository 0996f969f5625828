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
 * height and width are public fields and also have getters and setters. height is index 0 and
 * width is index 1.
 */
public class DisplaySize extends a_2 implements Serializable, g {
	public Integer height;
	public Integer width;

	/**
	 * Gets the value of the height property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getHeight() {
		return height;
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// A null field is returned as null. Any index other than 0 or 1 also gives null.
		if (index == 0) {
			return DisplaySize.this.height;
		} else if (index == 1) {
			return DisplaySize.this.width;
		}
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		// Must match the two indexes handled in getProperty and getPropertyInfo.
		return 2;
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
		// The names height and width match the keys the constructor reads and must change together
		// with them.
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "height";
			info.b = ""; // namespace
		} else if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "width";
			info.b = ""; // namespace
		}
	}

	/**
	 * Gets the value of the width property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getWidth() {
		return width;
	}

	/**
	 * Sets the value of the height property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setHeight(Integer value) {
		this.height = value;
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
	 * Sets the value of the width property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setWidth(Integer value) {
		this.width = value;
	}

	/**
	 * C'tor of the class that initialize a class from the received soap object info.
	 * 
	 * @param Object
	 *            The info received by the web service.
	 * @param ExtendedSoapSerializationEnvelope
	 *            Use envelope.get to deserialize all the internal objects.
	 */

	DisplaySize(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves both fields null.
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		if (soapObject.c("height")) {
			Object j = (Object) soapObject.a("height");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Text such as "1080" becomes 1080. Non-numeric text makes Integer.parseInt
					// throw NumberFormatException, and width is then not read.
					this.height = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.height = (Integer) j;
			}
		}
		if (soapObject.c("width")) {
			Object j = (Object) soapObject.a("width");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.width = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.width = (Integer) j;
			}
		}
	}

	public DisplaySize() {
	}

}
