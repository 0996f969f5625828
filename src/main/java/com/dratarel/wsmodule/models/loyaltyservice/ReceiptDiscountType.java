/*
 * Separates a coupon from a gift certificate, coded 0 and 1, and fromString turns the exact
 * constant name, as read for ReceiptDiscount's t, back into the constant, giving null for any
 * other text.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ReceiptDiscountType {
	COUPON (0),
	GIFT_CERTIFICATE (1);
	
	private int code;
	
	ReceiptDiscountType(int code) {
		this.code = code;
	}
	
	public static ReceiptDiscountType fromString(String text) {
		if (text.equals("COUPON"))
			return COUPON;
		if (text.equals("GIFT_CERTIFICATE"))
			return GIFT_CERTIFICATE;
		return null;
	}
	
	public int getCode() {
		return code;
	}
}
