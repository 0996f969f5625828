/*
 * Extends the base tender-registration model with a payment PIN, its padding mode and free-form
 * metadata. These add two properties after those of AbstractPaymentProviderTenderRegistrationBase.
 * The constructor lets the base class read its own fields first, then reads "paymentMetaData" and
 * "paymentPIN" from the same o. Property indexes are offsets from super.getPropertyCount(): the
 * base count plus 0 is the metadata, plus 1 is the PIN, and any other index goes to the base
 * class. The base count must therefore not change between calls to getPropertyCount, getProperty
 * and getPropertyInfo.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilepaymentservice.AbstractPaymentProviderTenderRegistrationBase;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

@SuppressWarnings("serial")
public class MobilePaymentProviderTenderRegistrationRequirement extends AbstractPaymentProviderTenderRegistrationBase implements Serializable, g {
	private String paymentPIN;
	private String paymentMetaData = null;
	private PaddingMode paddingMode = null;
	
	public MobilePaymentProviderTenderRegistrationRequirement() {}
	
	@SuppressWarnings("unchecked")
	MobilePaymentProviderTenderRegistrationRequirement (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// super runs before the null check, so the base constructor also receives a null
		// soapObject.
		super(soapObject, envelope);
		
		if (soapObject == null)
			return;
		
		o object = (o)soapObject;
		
		if (object.c("paymentMetaData")) {
			Object property = object.a("paymentMetaData");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.paymentMetaData = primitive.toString();
				// If the element carries an attribute named paymentMetaData, that attribute
				// replaces the text content, because it is assigned second.
				if(primitive.hasAttribute("paymentMetaData"))
					this.paymentMetaData = (primitive.getAttributeAsString("paymentMetaData"));
			} else if (property != null && property instanceof String) {
				this.paymentMetaData = (String)property;
			}
		}
		
		if (object.c("paymentPIN")) {
			Object property = object.a("paymentPIN");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p)property;
				if(primitive.toString() != null)
					this.paymentPIN = primitive.toString();
				// The padding mode is read only from an attribute of the PIN element. When the PIN
				// arrives as a plain String, paddingMode stays null and getProperty later sends
				// PADDING_5.
				if (primitive.hasAttribute("paddingMode"))
					this.paddingMode = PaddingMode.fromString((primitive.getAttributeAsString("paddingMode")));
			} else if (property != null && property instanceof String) {
				this.paymentPIN = (String)property;
			}
		}
	}



	public PaddingMode getPaddingMode() {
		return paddingMode;
	}

	public String getPaymentMetaData() {
		return paymentMetaData;
	}

	public String getPaymentPin() {
		return paymentPIN;
	}
	
	@Override
	public Object getProperty(int index) {
		int superprolen = super.getPropertyCount();
		// Example: with a base count of 4, index 4 is the metadata, index 5 the PIN, and index 3
		// is answered by the base class.
		if(index == (superprolen+0))
			return this.paymentMetaData != null ? this.paymentMetaData : p.NullSkip;
		if(index == (superprolen+1))
		{
			// the PIN is sent with its padding mode as an attribute, PADDING_5 if none is set
			p result = new p("", "", this.paymentPIN);
			result.addAttribute("paddingMode", (this.paddingMode == null) ? PaddingMode.PADDING_5.name() : this.paddingMode);
			return result;
		}
		
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		// Two fields on top of whatever the base class reports.
		return super.getPropertyCount() + 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		int superprolen = super.getPropertyCount();
		// These are separate ifs, and super.getPropertyInfo still runs afterwards for every index,
		// including the two set here, with the same info object.
		if(index == (superprolen+0))
        {
            info.e = n.STRING_CLASS;
            info.a = "paymentMetaData";
            info.b = "";
        }
		if(index == (superprolen+1))
        {
            // Typed p to match the p that getProperty returns for this index, which carries the
            // paddingMode attribute.
            info.e = p.class;
            info.a = "paymentPIN";
            info.b = "";
        }
		super.getPropertyInfo(index, properties, info);
	}
	
	public void setPaddingMode(PaddingMode paddingMode) {
		this.paddingMode = paddingMode;
	}

	public void setPaymentMetaData(String paymentMetaData) {
		this.paymentMetaData = paymentMetaData;
	}

	public void setPaymentPin(String paymentPIN) {
		this.paymentPIN = paymentPIN;
	}
	
	@Override
	public void setProperty(int index, Object value) {}

}
