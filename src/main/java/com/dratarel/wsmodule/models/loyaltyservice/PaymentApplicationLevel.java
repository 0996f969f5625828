/*
 * Separates the loyalty and payment application levels, coded 0 and 1, and fromString maps each
 * constant's exact, case-sensitive name back to it, with any other text giving null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum PaymentApplicationLevel {

	LOYALTY (0),
	PAYMENT (1);
	
	private int code;
	
	PaymentApplicationLevel(int code) {
		this.code = code;
	}
	
	public static PaymentApplicationLevel fromString(String text) {
		if (text.equals("LOYALTY"))
			return LOYALTY;
		if (text.equals("PAYMENT"))
			return PAYMENT;
		return null;
	}
	
	public int getCode() {
		return code;
	}
}
