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
 * The eight indexed properties are 0 content, 1 id, 2 imageId, 3 name, 4 objectType, 5 sortId, 6
 * validFrom and 7 validTill. getProperty, getPropertyInfo and getPropertyCount must keep this same
 * order.
 */
public class Banner extends a_2 implements Serializable, g {
	private String content;
	private Integer id;
	private Integer imageId;
	private String name;
	private ObjectType objectType;
	private Integer sortId;
	private Date validFrom;
	private Date validTill;

	public Banner() {
	}

	/**
	 * Gets the value of the content property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContent() {
		return content;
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
	 * Gets the value of the imageId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getImageId() {
		return imageId;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the value of the objectType property.
	 * 
	 * @return possible object is {@link ObjectType }
	 * 
	 */
	public ObjectType getObjectType() {
		return objectType;
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// Null strings, a null objectType and null dates are returned as p.NullSkip. The Integer
		// fields at indexes 1, 2 and 5 are returned as they are, null included.
		if (index == 0) {
			if (Banner.this.content != null)
				return Banner.this.content;
			else
				return p.NullSkip;
		}
		if (index == 1)
			return Banner.this.id;
		if (index == 2)
			return Banner.this.imageId;
		if (index == 3) {
			if (Banner.this.name != null)
				return Banner.this.name;
			else
				return p.NullSkip;
		}
		// objectType is given out as its toString text, and the constructor turns text back with
		// ObjectType.fromString. The two must agree on the text for each value.
		if (index == 4) {
			if (Banner.this.objectType != null)
				return Banner.this.objectType.toString();
			else
				return p.NullSkip;
		}
		if (index == 5)
			return Banner.this.sortId;
		if (index == 6) {
			if (Banner.this.validFrom != null)
				return Banner.this.validFrom;
			else
				return p.NullSkip;
		}
		if (index == 7) {
			if (Banner.this.validTill != null)
				return Banner.this.validTill;
			else
				return p.NullSkip;
		}
		// Indexes outside 0 to 7 give null.
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		// Must match the eight indexes above, 0 to 7.
		return 8;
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
		// These are separate if blocks, but each index matches at most one of them. An index
		// outside 0 to 7 leaves info unchanged.
		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "content";
			info.b = ""; // namespace
		}
		if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = ""; // namespace
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = ""; // namespace
		}
		if (index == 3) {
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = ""; // namespace
		}
		// Declared with the string type because getProperty hands out the text of objectType, not
		// the ObjectType value.
		if (index == 4) {
			info.e = n.STRING_CLASS;
			info.a = "objectType";
			info.b = ""; // namespace
		}
		if (index == 5) {
			info.e = n.INTEGER_CLASS;
			info.a = "sortId";
			info.b = ""; // namespace
		}
		// Dates are declared with the string type. When read back, their text goes through
		// Helper.ConvertFromWebService.
		if (index == 6) {
			info.e = n.STRING_CLASS;
			info.a = "validFrom";
			info.b = ""; // namespace
		}
		if (index == 7) {
			info.e = n.STRING_CLASS;
			info.a = "validTill";
			info.b = ""; // namespace
		}
	}

	/**
	 * Gets the value of the sortId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSortId() {
		return sortId;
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
	 * Sets the value of the content property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContent(String value) {
		this.content = value;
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
	 * Sets the value of the imageId property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setImageId(Integer value) {
		this.imageId = value;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Sets the value of the objectType property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectType }
	 * 
	 */
	public void setObjectType(ObjectType value) {
		this.objectType = value;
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
	 * Sets the value of the sortId property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setSortId(Integer value) {
		this.sortId = value;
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

	Banner(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves every field null.
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		// Each key is optional. A missing key, a null value, or a value that is neither exactly p
		// nor the field's own type leaves that field null.
		if (soapObject.c("content")) {
			Object j = (Object) soapObject.a("content");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.content = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.content = (String) j;
			}
		}
		if (soapObject.c("id")) {
			Object j = (Object) soapObject.a("id");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Text such as "7" becomes 7. Non-numeric text makes Integer.parseInt throw
					// NumberFormatException, and the fields after this one are then not read.
					this.id = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.id = (Integer) j;
			}
		}
		if (soapObject.c("imageId")) {
			Object j = (Object) soapObject.a("imageId");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.imageId = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.imageId = (Integer) j;
			}
		}
		if (soapObject.c("name")) {
			Object j = (Object) soapObject.a("name");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.name = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.name = (String) j;
			}
		}
		if (soapObject.c("objectType")) {
			Object j = (Object) soapObject.a("objectType");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Text is mapped by ObjectType.fromString, and a ready ObjectType value is
					// kept as it is.
					this.objectType = ObjectType.fromString(j2.toString());
				}
			} else if (j != null && j instanceof ObjectType) {
				this.objectType = (ObjectType) j;
			}
		}
		if (soapObject.c("sortId")) {
			Object j = (Object) soapObject.a("sortId");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					this.sortId = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.sortId = (Integer) j;
			}
		}
		if (soapObject.c("validFrom")) {
			Object j = (Object) soapObject.a("validFrom");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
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
	}

}
