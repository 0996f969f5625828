package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * All three elements are required, so a promotion missing text, value or bonusPoints fails
 * deserialization.
 */
@Root(name = "promotion")
public class PromotionType {

	@Element(name = "text", required = true)
	protected String text;
	@Element(name = "value", required = true)
	protected double value;
	@Element(name = "bonusPoints", required = true)
	protected boolean bonusPoints;

	/**
	 * Ruft den Wert der text-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getText() {
		return text;
	}

	/**
	 * Ruft den Wert der value-Eigenschaft ab.
	 * 
	 */
	public double getValue() {
		return value;
	}

	/**
	 * There is no equals override, so PositionType compares promotion lists by element identity.
	 */
	public boolean isBonusPoints() {
		return bonusPoints;
	}

	public void setBonusPoints(boolean bonusPoints) {
		this.bonusPoints = bonusPoints;
	}

	/**
	 * Legt den Wert der text-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setText(String value) {
		this.text = value;
	}

	/**
	 * Legt den Wert der value-Eigenschaft fest.
	 * 
	 */
	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "PromotionType{" +
			"text='" + text + '\'' +
			", value=" + value +
			", bonusPoints=" + bonusPoints +
			'}';
	}
}
