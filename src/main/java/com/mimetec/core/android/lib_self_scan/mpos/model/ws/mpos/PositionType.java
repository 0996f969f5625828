package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "position")
@Order(elements = {"id", "itemId", "ean", "bontext", "unitPrice", "quantity", "totalPrice", "deduction", "totalPriceAfterDeduction", "sellerId", "positionType", "itemType", "stornotyp", "stornopos", "promotion", "position", "rebateAdvice", "rebateAdvicePositionIconFlag", "itemSellingAdvice", "itemSellingAdvicePositionIconFlag", "age", "securityRescan"})
public class PositionType {

	// Fields marked required=false stay null when their element is absent. That is why the scalars
	// among them are boxed types: absence can be told apart from zero or false.
	@Element(name = "bontext", required = false)
	protected String bontext;
	@ElementList(inline = true, name = "promotion", required = false)
	protected List<PromotionType> promotions;
	// Inline lists are repeated sibling elements with no wrapping element. When none occur the
	// field stays null rather than empty, so callers of the list getters must handle null.
	@ElementList(inline = true, name = "position", required = false)
	protected List<PositionType> positions;
	@ElementList(inline = true, name = "rebateAdvice", required = false)
	protected List<RebateAdviceType> rebateAdvices;
	@ElementList(inline = true, name = "itemSellingAdvice", required = false)
	protected List<ItemSellingAdviceType> itemSellingAdvices;
	@Element(name = "itemId", required = false)
	protected String itemId;
	@Element(name = "ean", required = false)
	protected String ean;
	@Element(name = "sellerId", required = false)
	protected Long sellerId;
	@Element(name = "stornotyp", required = false)
	protected Integer stornotyp;
	@Element(name = "stornopos", required = false)
	protected Integer stornopos;
	@Element(name = "rebateAdvicePositionIconFlag", required = false)
	protected Boolean rebateAdvicePositionIconFlag;
	@Element(name = "itemSellingAdvicePositionIconFlag", required = false)
	protected Boolean itemSellingAdvicePositionIconFlag;
	@Element(name = "positionType", required = false)
	protected Integer positionType;
	@Element(name = "itemType", required = false)
	protected String itemType;
	@Element(name = "age", required = false)
	protected Integer age;
	@Element(name = "securityRescan", required = false)
	protected Boolean securityRescan;

	// Required by default, so a missing id or price element makes deserialization fail. Primitives
	// also mean these can never be null.
	@Element(name = "id")
	protected int id;

	@Element(name = "unitPrice")
	protected double unitPrice;
	@Element(name = "quantity")
	protected double quantity;
	@Element(name = "totalPrice")
	protected double totalPrice;
	@Element(name = "deduction")
	protected double deduction;
	@Element(name = "totalPriceAfterDeduction")
	protected double totalPriceAfterDeduction;

	public Integer getAge() {
		return age;
	}

	/**
	 * Gets the value of the bontext property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getBontext() {
		return bontext;
	}

	/**
	 * Gets the value of the deduction property.
	 * 
	 */
	public double getDeduction() {
		return deduction;
	}

	/**
	 * Gets the value of the ean property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getEan() {
		return ean;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 */
	public int getId() {
		return id;
	}

	/**
	 * Gets the value of the itemId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * Gets the value of the itemSellingAdvice property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ItemSellingAdviceType }
	 * 
	 * 
	 */
	public List<ItemSellingAdviceType> getItemSellingAdvices() {
		return itemSellingAdvices;
	}

	/**
	 * Gets the value of the itemType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getItemType() {
		return itemType;
	}

	/**
	 * Gets the value of the positionType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getPositionType() {
		return positionType;
	}

	/**
	 * Gets the value of the position property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot.
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PositionType }
	 *
	 *
	 */
	public List<PositionType> getPositions() {
		// Returns the field itself, which may be null. Changes to the returned list change this
		// position and its equals and hashCode.
		return positions;
	}

	/**
	 * Gets the value of the promotion property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PromotionType }
	 * 
	 * 
	 */
	public List<PromotionType> getPromotions() {
		return promotions;
	}

	/**
	 * Gets the value of the quantity property.
	 * 
	 */
	public double getQuantity() {
		return quantity;
	}

	public Boolean getRebateAdvicePositionIconFlag() {
		return rebateAdvicePositionIconFlag;
	}

	/**
	 * Gets the value of the rebateAdvice property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot.
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RebateAdviceType }
	 *
	 *
	 */
	public List<RebateAdviceType> getRebateAdvices() {
		return rebateAdvices;
	}

	public Boolean getSecurityRescan() {
		return securityRescan;
	}

	/**
	 * Gets the value of the sellerId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getSellerId() {
		return sellerId;
	}

	/**
	 * Gets the value of the stornopos property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getStornopos() {
		return stornopos;
	}

	/**
	 * Gets the value of the stornotyp property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getStornotyp() {
		return stornotyp;
	}

	/**
	 * Gets the value of the totalPrice property.
	 * 
	 */
	public double getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Gets the value of the totalPriceAfterDeduction property.
	 * 
	 */
	public double getTotalPriceAfterDeduction() {
		return totalPriceAfterDeduction;
	}

	/**
	 * Gets the value of the unitPrice property.
	 * 
	 */
	public double getUnitPrice() {
		return unitPrice;
	}

	/**
	 * Sets the value of the age property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setAge(Integer value) {
		this.age = value;
	}

	/**
	 * Sets the value of the bontext property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setBontext(String value) {
		this.bontext = value;
	}

	/**
	 * Sets the value of the deduction property.
	 * 
	 */
	public void setDeduction(double value) {
		this.deduction = value;
	}

	/**
	 * Sets the value of the ean property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setEan(String value) {
		this.ean = value;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 */
	public void setId(int value) {
		this.id = value;
	}

	/**
	 * Sets the value of the itemId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setItemId(String value) {
		this.itemId = value;
	}

	public void setItemSellingAdvicePositionIconFlag(Boolean value) {
		this.itemSellingAdvicePositionIconFlag = value;
	}

	public void setItemSellingAdvices(List<ItemSellingAdviceType> itemSellingAdviceTypes) {
		this.itemSellingAdvices = itemSellingAdviceTypes;
	}

	/**
	 * Sets the value of the itemType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setItemType(String value) {
		this.itemType = value;
	}

	/**
	 * Sets the value of the positionType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setPositionType(Integer value) {
		this.positionType = value;
	}

	/**
	 * Sets the value of the position property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link List<PositionType> }
	 *
	 */
	public void setPositions(List<PositionType> value) {
		this.positions = value;
	}

	/**
	 * Sets the value of the promotion property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link List<PromotionType> }
	 *     
	 */
	public void setPromotions(List<PromotionType> value) {
		this.promotions = value;
	}

	/**
	 * Sets the value of the quantity property.
	 * 
	 */
	public void setQuantity(double value) {
		this.quantity = value;
	}

	public void setRebateAdvicePositionIconFlag(Boolean value) {
		this.rebateAdvicePositionIconFlag = value;
	}

	/**
	 * Sets the value of the rebateAdvice property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link List<RebateAdviceType> }
	 *
	 */
	public void setRebateAdvices(List<RebateAdviceType> value) {
		this.rebateAdvices = value;
	}

	public void setSecurityRescan(Boolean value) {
		this.securityRescan = value;
	}

	/**
	 * Sets the value of the sellerId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setSellerId(Long value) {
		this.sellerId = value;
	}

	/**
	 * Sets the value of the stornopos property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setStornopos(Integer value) {
		this.stornopos = value;
	}

	/**
	 * Sets the value of the stornotyp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setStornotyp(Integer value) {
		this.stornotyp = value;
	}

	/**
	 * Sets the value of the totalPrice property.
	 * 
	 */
	public void setTotalPrice(double value) {
		this.totalPrice = value;
	}

	/**
	 * Sets the value of the totalPriceAfterDeduction property.
	 * 
	 */
	public void setTotalPriceAfterDeduction(double value) {
		this.totalPriceAfterDeduction = value;
	}

	/**
	 * Sets the value of the unitPrice property.
	 * 
	 */
	public void setUnitPrice(double value) {
		this.unitPrice = value;
	}

	// Compares every mapped field, including the nested lists. List equality is order-sensitive.
	// PromotionType and RebateAdviceType do not override equals, so two separately parsed
	// positions with non-empty promotion or rebate lists compare unequal even when their content
	// matches.
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PositionType that = (PositionType) o;

		if (id != that.id) return false;
		// Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0. This matches the
		// bit-based hashing in hashCode, which == would not.
		if (Double.compare(that.unitPrice, unitPrice) != 0) return false;
		if (Double.compare(that.quantity, quantity) != 0) return false;
		if (Double.compare(that.totalPrice, totalPrice) != 0) return false;
		if (Double.compare(that.deduction, deduction) != 0) return false;
		if (Double.compare(that.totalPriceAfterDeduction, totalPriceAfterDeduction) != 0) return false;
		if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
		if (ean != null ? !ean.equals(that.ean) : that.ean != null) return false;
		if (bontext != null ? !bontext.equals(that.bontext) : that.bontext != null) return false;
		if (sellerId != null ? !sellerId.equals(that.sellerId) : that.sellerId != null) return false;
		if (positionType != null ? !positionType.equals(that.positionType) : that.positionType != null)
			return false;
		if (itemType != null ? !itemType.equals(that.itemType) : that.itemType != null) return false;
		if (stornotyp != null ? !stornotyp.equals(that.stornotyp) : that.stornotyp != null) return false;
		if (stornopos != null ? !stornopos.equals(that.stornopos) : that.stornopos != null) return false;
		// Each null-safe check treats two nulls as equal, but a null list and an empty list as
		// different.
		if (promotions != null ? !promotions.equals(that.promotions) : that.promotions != null) return false;
		if (positions != null ? !positions.equals(that.positions) : that.positions != null) return false;
		if (rebateAdvices != null ? !rebateAdvices.equals(that.rebateAdvices) : that.rebateAdvices != null) return false;
		if (rebateAdvicePositionIconFlag != null ? !rebateAdvicePositionIconFlag.equals(that.rebateAdvicePositionIconFlag)
			: that.rebateAdvicePositionIconFlag != null) return false;
		if (itemSellingAdvices != null ? !itemSellingAdvices.equals(that.itemSellingAdvices) : that.itemSellingAdvices != null)
			return false;
		if (itemSellingAdvicePositionIconFlag != null ? !itemSellingAdvicePositionIconFlag.equals(that.itemSellingAdvicePositionIconFlag)
			: that.itemSellingAdvicePositionIconFlag != null) return false;
		if (age != null ? !age.equals(that.age) : that.age != null) return false;
		return !(securityRescan != null ? !securityRescan.equals(that.securityRescan) : that.securityRescan != null);
	}

	// Must hash the same fields that equals compares, or equal objects could hash apart. The value
	// changes when any setter or a held list changes, so an instance should not be mutated while
	// it is a key in a hash-based collection.
	@Override
	public int hashCode() {
		int result;
		long temp;
		result = id;
		result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
		result = 31 * result + (ean != null ? ean.hashCode() : 0);
		result = 31 * result + (bontext != null ? bontext.hashCode() : 0);
		// Folds the 64-bit pattern into 32 bits, e.g. 1.0 has bits 0x3FF0000000000000, high half
		// 0x3FF00000 XOR low half 0 gives 0x3FF00000 (1072693248).
		temp = Double.doubleToLongBits(unitPrice);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(quantity);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalPrice);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(deduction);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalPriceAfterDeduction);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (sellerId != null ? sellerId.hashCode() : 0);
		result = 31 * result + (positionType != null ? positionType.hashCode() : 0);
		result = 31 * result + (itemType != null ? itemType.hashCode() : 0);
		result = 31 * result + (stornotyp != null ? stornotyp.hashCode() : 0);
		result = 31 * result + (stornopos != null ? stornopos.hashCode() : 0);
		// List hash codes use the elements' hash codes, which for types without an override are
		// identity-based.
		result = 31 * result + (promotions != null ? promotions.hashCode() : 0);
		result = 31 * result + (positions != null ? positions.hashCode() : 0);
		result = 31 * result + (rebateAdvices != null ? rebateAdvices.hashCode() : 0);
		result = 31 * result + (rebateAdvicePositionIconFlag != null ? rebateAdvicePositionIconFlag.hashCode() : 0);
		result = 31 * result + (itemSellingAdvices != null ? itemSellingAdvices.hashCode() : 0);
		result = 31 * result + (itemSellingAdvicePositionIconFlag != null ? itemSellingAdvicePositionIconFlag.hashCode() : 0);
		result = 31 * result + (age != null ? age.hashCode() : 0);
		result = 31 * result + (securityRescan != null ? securityRescan.hashCode() : 0);
		return result;
	}

	// Nested positions and lists are rendered through their own toString, so output grows with the
	// depth of the tree.
	@Override
	public String toString() {
		return "PositionType{" +
			"id=" + id +
			", itemId='" + itemId + '\'' +
			", ean='" + ean + '\'' +
			", bontext='" + bontext + '\'' +
			", unitPrice=" + unitPrice +
			", quantity=" + quantity +
			", totalPrice=" + totalPrice +
			", deduction=" + deduction +
			", totalPriceAfterDeduction=" + totalPriceAfterDeduction +
			", sellerId=" + sellerId +
			", positionType=" + positionType +
			", itemType='" + itemType + '\'' +
			", stornotyp=" + stornotyp +
			", stornopos=" + stornopos +
			", promotions=" + promotions +
			", positions=" + positions +
			", rebateAdvices=" + rebateAdvices +
			", rebateAdvicePositionIconFlag=" + rebateAdvicePositionIconFlag +
			", itemSellingAdvices=" + itemSellingAdvices +
			", itemSellingAdvicePositionIconFlag=" + itemSellingAdvicePositionIconFlag +
			", age=" + age +
			", securityRescan=" + securityRescan +
			'}';
	}
}
