package com.dratarel.wsmodule.models.offerfinderservice;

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
 * The index order is 0 id, 1 validFrom, 2 validTill and 3 retailerFlyerPages, shared by
 * getProperty and getPropertyInfo.
 */
public class Flyer extends a_2 implements Serializable, g {
	private Integer id;
	private Date validFrom;
	private Date validTill;
	private FlyerPages retailerFlyerPages;

	public Flyer() {
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// Null fields are returned as null here, with no p.NullSkip substitution.
		if (index == 0) {
			return Flyer.this.id;
		}
		if (index == 1) {
			return Flyer.this.validFrom;
		}
		if (index == 2) {
			return Flyer.this.validTill;
		}
		if (index == 3) {
			return Flyer.this.retailerFlyerPages;
		}

		// Indexes outside 0 to 3 give null.
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		return 4;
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
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1) {
			// Declared with the string type. The constructor reads the date back from text through
			// Helper.ConvertFromWebService.
			info.e = n.STRING_CLASS;
			info.a = "validFrom";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.STRING_CLASS;
			info.a = "validTill";
			info.b = "";
		}
		if (index == 3) {
			// Declared with the vector type. The constructor builds this value from the raw source
			// with FlyerPages.
			info.e = n.VECTOR_CLASS;
			info.a = "retailerFlyerPages";
			info.b = "";
		}
	}

	/**
	 * Gets the value of the retailerFlyerPages property.
	 * 
	 */
	public FlyerPages getRetailerFlyerPages() {
		return retailerFlyerPages;
	}

	/**
	 * Gets the value of the validFrom property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getValidFrom() {
		return validFrom;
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
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setId(Integer value) {
		this.id = value;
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
	 * Sets the value of the retailerFlyerPages property.
	 * 
	 * @param value
	 *            allowed object is {@link FlyerPages }
	 * 
	 */
	public void setRetailerFlyerPages(FlyerPages value) {
		this.retailerFlyerPages = value;
	}

	/**
	 * Sets the value of the validFrom property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setValidFrom(Date value) {
		this.validFrom = value;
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

	Flyer(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves all four fields null.
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		if (soapObject.c("id")) {
			Object j = (Object) soapObject.a("id");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Non-numeric text makes Integer.parseInt throw NumberFormatException, and the
					// dates and pages are then not read.
					this.id = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.id = (Integer) j;
			}
		}
		if (soapObject.c("validFrom")) {
			Object j = (Object) soapObject.a("validFrom");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// A value whose class is exactly p is converted from its text, and a Date is
					// kept as it is. Other types leave the field null.
					this.validFrom = Helper.ConvertFromWebService(j2.toString());
				}
			} else if (j != null && j instanceof Date) {
				this.validFrom = (Date) j;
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
		// No type check is made here. Whenever the key is present, its value, null included, goes
		// straight to FlyerPages. A missing key leaves retailerFlyerPages null.
		if (soapObject.c("retailerFlyerPages")) {
			Object j = (Object) soapObject.a("retailerFlyerPages");
			this.retailerFlyerPages = new FlyerPages(j, envelope);
		}
	}

}
