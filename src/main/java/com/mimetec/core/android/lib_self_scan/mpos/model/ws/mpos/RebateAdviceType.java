package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * <p>Java-Klasse für rebateAdviceType complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="rebateAdviceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="iconID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="iconText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@Root(name = "rebateAdvice")
public class RebateAdviceType {
	/**
	 * Matches the schema above: iconID must be present or deserialization fails. There is no
	 * equals override, so PositionType compares rebate lists by identity.
	 */
	@Element(name = "iconID", required = true)
	protected String iconID;

	/**
	 * minOccurs="0" in the schema maps to required=false, so this stays null when the element is
	 * absent.
	 */
	@Element(name = "iconText", required = false)
	protected String iconText;

	/**
	 * Ruft den Wert der iconID-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIconID() {
		return iconID;
	}

	/**
	 * Ruft den Wert der iconText-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIconText() {
		return iconText;
	}

	/**
	 * Legt den Wert der iconID-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIconID(String value) {
		this.iconID = value;
	}

	/**
	 * Legt den Wert der iconText-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIconText(String value) {
		this.iconText = value;
	}
}
