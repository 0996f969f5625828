package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Carries a retailer shop id and an optional MobilePaymentProviderTenderRegistrationRequirement,
 * indexed as 0 and 1.
 */
public class ShoppingTokenRequest extends a_2 implements Serializable, g {
	private Integer retailerShopId;
	private MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement;

	public ShoppingTokenRequest() {
	}

	/**
	 * Gets the value of the mobilePaymentProviderTenderRegistrationRequirement property.
	 * 
	 * @return possible object is {@link MobilePaymentProviderTenderRegistrationRequirement }
	 * 
	 */
	public MobilePaymentProviderTenderRegistrationRequirement getMobilePaymentProviderTenderRegistrationRequirement() {
		return mobilePaymentProviderTenderRegistrationRequirement;
	}

	/**
	 * This method is used to get the property value by index.
	 * 
	 * @param int
	 *            index return Object value
	 */
	public Object getProperty(int index) {
		// The index order must match getPropertyInfo. Any index other than 0 or 1 gives null.
		switch (index) {
		case 0:
			return ShoppingTokenRequest.this.retailerShopId;
		case 1:
			// A null requirement is replaced by p.NullSkip. A null retailerShopId at index 0 is
			// returned as null.
			if (ShoppingTokenRequest.this.mobilePaymentProviderTenderRegistrationRequirement != null)
				return ShoppingTokenRequest.this.mobilePaymentProviderTenderRegistrationRequirement;
			else
				return p.NullSkip;
		}
		return null;
	}

	/**
	 * This method returns the property count.
	 * 
	 * @return int propertty count.
	 */
	public int getPropertyCount() {
		// Must equal the two indexes, 0 and 1, handled above.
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
		switch (index) {
		case 0:
			info.e = n.INTEGER_CLASS;
			info.a = "retailerShopId";
			info.b = ""; // namespace
			break;
		case 1:
			info.e = MobilePaymentProviderTenderRegistrationRequirement.class;
			// The name is paymentProviderTenderRegistrationRequirement, not the field name, and
			// the constructor reads that same key. Both must change together.
			info.a = "paymentProviderTenderRegistrationRequirement";
			info.b = ""; // namespace
			break;
		default:
			break;
		}
	}

	/**
	 * Gets the value of the retailerShopId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRetailerShopId() {
		return retailerShopId;
	}

	/**
	 * Sets the value of the mobilePaymentProviderTenderRegistrationRequirement property.
	 * 
	 * @param value
	 *            allowed object is {@link MobilePaymentProviderTenderRegistrationRequirement }
	 * 
	 */
	public void setMobilePaymentProviderTenderRegistrationRequirement(MobilePaymentProviderTenderRegistrationRequirement value) {
		this.mobilePaymentProviderTenderRegistrationRequirement = value;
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
	 * Sets the value of the retailerShopId property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRetailerShopId(Integer value) {
		this.retailerShopId = value;
	}

	/**
	 * C'tor of the class that initialize a class from the received soap object info.
	 * 
	 * @param Object
	 *            The info received by the web service.
	 * @param ExtendedSoapSerializationEnvelope
	 *            Use envelope.get to deserialize all the internal objects.
	 */

	public ShoppingTokenRequest(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves both fields null.
		if (obj == null)
			return;
		o soapObject = (o) (a_2) obj;
		if (soapObject.c("retailerShopId")) {
			Object j = (Object) soapObject.a("retailerShopId");
			if (j != null && j.getClass().equals(p.class)) {
				p j2 = (p) j;
				if (j2 != null && j2.toString() != null) {
					// Text such as "42" becomes 42. Empty or non-numeric text makes
					// Integer.parseInt throw NumberFormatException out of the constructor.
					this.retailerShopId = Integer.parseInt(j2.toString());
				}
			} else if (j != null && j instanceof Integer) {
				this.retailerShopId = (Integer) j;
			}
		}
		// Unlike retailerShopId, the nested value is passed to envelope.get with its target class
		// and then cast to that class. A missing key leaves the field null.
		if (soapObject.c("paymentProviderTenderRegistrationRequirement"))
			this.mobilePaymentProviderTenderRegistrationRequirement = (MobilePaymentProviderTenderRegistrationRequirement) envelope.get(soapObject.a("paymentProviderTenderRegistrationRequirement"),
					MobilePaymentProviderTenderRegistrationRequirement.class);
	}

}
