package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.math.BigInteger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ns2:reason")
@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
@Order(elements = {"reasonCode", "reasonType", "description", "shortText", "reasonOrder"})
public class ReasonType {

	// Every element is required and in the same namespace as the root. A missing or unqualified
	// element fails deserialization.
	@Element(required = true)
	@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
	protected String description;
	@Element(required = true)
	@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
	protected String reasonCode;
	// BigInteger puts no fixed size limit on the order value, so it does not overflow as an int or
	// long would.
	@Element(required = true, name = "reasonOrder")
	@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
	protected BigInteger reasonOrder;
	@Element(required = true)
	@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
	protected String reasonType;
	@Element(required = true)
	@Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
	protected String shortText;

	/**
	 * Ruft den Wert der description-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Ruft den Wert der reasonCode-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReasonCode() {
		return reasonCode;
	}

	/**
	 * Ruft den Wert der reasonOrder-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReasonOrder() {
		return reasonOrder;
	}

	/**
	 * Ruft den Wert der reasonType-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReasonType() {
		return reasonType;
	}

	/**
	 * Ruft den Wert der shortText-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getShortText() {
		return shortText;
	}

	/**
	 * Legt den Wert der description-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Legt den Wert der reasonCode-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReasonCode(String value) {
		this.reasonCode = value;
	}

	/**
	 * Legt den Wert der reasonOrder-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setReasonOrder(BigInteger value) {
		this.reasonOrder = value;
	}

	/**
	 * Legt den Wert der reasonType-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReasonType(String value) {
		this.reasonType = value;
	}

	/**
	 * Legt den Wert der shortText-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setShortText(String value) {
		this.shortText = value;
	}
}
