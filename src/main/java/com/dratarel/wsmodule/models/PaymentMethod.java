/*
 * Lists four payment methods with codes 0 to 3 and looks them up by exact constant name.
 */
package com.dratarel.wsmodule.models;

public enum PaymentMethod {
	BARCODE(0), NOW_ID(1), NFC(2), QR_CODE(3);
	
	private int code;
	
	private PaymentMethod(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Returns null for any other text, and throws NullPointerException when name is null.
	 */
	public static PaymentMethod fromString(String name) {
		if (name.equals("BARCODE")) {
			return BARCODE;
		}
		if (name.equals("NOW_ID")) {
			return NOW_ID;
		}
		if (name.equals("NFC")) {
			return NFC;
		}
		if (name.equals("QR_CODE")) {
			return QR_CODE;
		}
		return null;
	}
}
