/*
 * Maps an action between a soap object and three nullable fields: a BusinessObjectType, an Integer
 * id and a message text. The soap constructor fills a field only when its key is present.
 * getPropertyCount, getProperty and getPropertyInfo expose the same three fields back under fixed
 * indices 0 to 2, so these methods must stay in step whenever a field is added or reordered.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Action extends a_2 implements g {
	private BusinessObjectType businessObjectType;
	private Integer businessObjectId;
	private String messageText;
	
	public Action() {
	}
	
	/**
	 * The constructor accepts either a p value, whose text is parsed, or a value that already has
	 * the field's type. A missing key or any other value type leaves the field null. A null
	 * argument gives an empty Action, while a non-null argument of another class fails the cast
	 * with ClassCastException.
	 */
	public Action(Object soap, ExtendedSoapSerializationEnvelope envelope) {
		if(soap == null) {
			return;
		}
		o soapObject = (o)(a_2)soap;
		
		if(soapObject.c("businessObjectType")) {
			Object businessObjectType = soapObject.a("businessObjectType");
			// The class must equal p exactly, so subclasses of p skip this branch.
			if(businessObjectType != null && businessObjectType.getClass().equals(p.class)) {
				p primitive = (p)businessObjectType;
				if(primitive.toString() != null) {
					// fromString is case-sensitive and returns null for unknown names, so text
					// such as "coupon" leaves the field null.
					this.businessObjectType = BusinessObjectType.fromString(primitive.toString());
				}
			} else if(businessObjectType != null && businessObjectType instanceof BusinessObjectType) {
				this.businessObjectType = (BusinessObjectType)businessObjectType;
			}	
		}
		
		if(soapObject.c("businessObjectId")) {
			Object businessObjectId = soapObject.a("businessObjectId");
			if(businessObjectId != null && businessObjectId.getClass().equals(p.class)) {
				p primitive = (p)businessObjectId;
				if(primitive.toString() != null) {
					// Non-numeric text such as "12a" throws NumberFormatException out of the
					// constructor.
					this.businessObjectId = Integer.parseInt(primitive.toString());
				}
			} else if(businessObjectId != null && businessObjectId instanceof Integer) {
				this.businessObjectId = (Integer)businessObjectId;
			}	
		}
		
		if(soapObject.c("messageText")) {
			Object messageText = soapObject.a("messageText");
			if(messageText != null && messageText.getClass().equals(p.class)) {
				p primitive = (p)messageText;
				if(primitive.toString() != null) {
					this.messageText = primitive.toString();
				}
			} else if(messageText != null && messageText instanceof String) {
				this.messageText = (String)messageText;
			}	
		}
	}
	
	public Integer getBusinessObjectId() {
		return this.businessObjectId;	
	}

	public BusinessObjectType getBusinessObjectType() {
		return businessObjectType;	
	}
	
	public String getMessageText() {
		return messageText;	
	}
	
	@Override
	public Object getProperty(int index) {
		// Unset fields return p.NullSkip rather than null. The enum is sent as its constant name,
		// e.g. OFFER, which fromString maps back. Indices outside 0 to 2 return null.
		if(index == 0) {
			if(this.businessObjectType != null) {
				return this.businessObjectType.toString();
			} else {
				return p.NullSkip;
			}
		} else if(index ==1) {
			if(this.businessObjectId != null) {
				return this.businessObjectId;
			} else {
				return p.NullSkip;
			}
		} else if(index == 2) {
			if(this.messageText != null) {
				return this.messageText;
			} else {
				return p.NullSkip;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// Indices outside 0 to 2 leave info unchanged, and the names match the keys read by the
		// soap constructor.
		if(index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "businessObjectType";
			info.b = "";
		}
		if(index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "businessObjectId";
			info.b = "";
		}
		if(index == 2) {
			info.e = n.STRING_CLASS;
			info.a = "messageText";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setBusinessObjectId(Integer businessObjectId) {
		this.businessObjectId = businessObjectId;
	}

	public void setBusinessObjectType(BusinessObjectType businessObjectType) {
		this.businessObjectType = businessObjectType;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
}
