/*
 * Lists six payment registration states with codes 0 to 5 and looks them up by exact constant
 * name.
 */
package com.dratarel.wsmodule.models;

public enum PaymentRegistrationStatus {
	ENABLED(0), DISABLED(1), PENDING(2), PREFILLED(3), LOCKED(4), NOT_AVAILABLE(5);
	
	private int code;
	
	private PaymentRegistrationStatus(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Matching is case-sensitive. Any other text returns null, and a null name throws
	 * NullPointerException.
	 */
	public static PaymentRegistrationStatus fromString(String name) {
		if (name.equals("ENABLED")) {
			return ENABLED;
		}
		if (name.equals("DISABLED")) {
			return DISABLED;
		}
		if (name.equals("PENDING")) {
			return PENDING;
		}
		if (name.equals("PREFILLED")) {
			return PREFILLED;
		}
		if (name.equals("LOCKED")) {
			return LOCKED;
		}
		if (name.equals("NOT_AVAILABLE")) {
			return NOT_AVAILABLE;
		}
		return null;
	}
}
