package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Holds a shopping token and its validity dates. The fields are reachable through the getters and
 * setters and also by index through getProperty and getPropertyInfo.
 */
public class ShoppingToken extends a_2 implements Serializable, g {
	private Date created;
	private Date validTill;
	private String token;

	public ShoppingToken() {
	}

	/**
	 * Gets the value of the created property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// The index order is 0 created, 1 validTill and 2 token. It must match getPropertyInfo.
		// Any other index, such as 3, gives null.
		switch (index) {
		case 0:
			return this.created;
		case 1:
			return this.validTill;
		case 2:
			return this.token;
		}
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo. Raising it
		// without adding a case there only yields null for the new index.
		return 3;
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
			// The names set here match the keys the constructor reads. Renaming one side without
			// the other leaves the two out of step.
			info.e = n.STRING_CLASS;
			info.a = "created";
			info.b = ""; // namespace
			break;
		case 1:
			info.e = n.STRING_CLASS;
			info.a = "validTill";
			info.b = ""; // namespace
			break;
		case 2:
			info.e = n.STRING_CLASS;
			info.a = "token";
			info.b = ""; // namespace
			break;
		default:
			break;
		}
	}

	/**
	 * Gets the value of the token property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getToken() {
		return token;
	}

	/**
	 * Gets the value of the validTill property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getValidTill() {
		return validTill;
	}

	/**
	 * Sets the value of the created property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setCreated(Date value) {
		this.created = value;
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
	 * Sets the value of the token property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setToken(String value) {
		this.token = value;
	}

	/**
	 * Sets the value of the validTill property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setValidTill(Date value) {
		this.validTill = value;
	}

	/**
	 * C'tor of the class that initialize a class from the received soap object info.
	 * 
	 * @param Object
	 *            The info received by the web service.
	 * @param ExtendedSoapSerializationEnvelope
	 *            Use envelope.get to deserialize all the internal objects.
	 */

	public ShoppingToken(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves all three fields null.
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		// A missing key leaves the field null. A value whose class is exactly p is converted from
		// its text by Helper.ConvertFromWebService, a Date is kept as it is, and any other type is
		// ignored.
		if (soapObject.c("created")) {
			Object j = (Object) soapObject.a("created");
			// The class is compared exactly, so a subclass of p does not take this branch.
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.created = Helper.ConvertFromWebService(j2.toString());
				}
			} else if (j != null && j instanceof Date) {
				this.created = (Date) j;
			}
		}
		if (soapObject.c("validTill")) {
			Object j = (Object) soapObject.a("validTill");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.validTill = Helper.ConvertFromWebService(j2.toString());
				}
			} else if (j != null && j instanceof Date) {
				this.validTill = (Date) j;
			}
		}
		if (soapObject.c("token")) {
			Object j = (Object) soapObject.a("token");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.token = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.token = (String) j;
			}
		}
	}

}
