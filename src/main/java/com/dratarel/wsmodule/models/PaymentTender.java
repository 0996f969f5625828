/*
 * Lists four payment tender kinds with codes 0 to 3 and looks them up by exact constant name.
 */
package com.dratarel.wsmodule.models;

public enum PaymentTender {
	BANK_ACCOUNT(0), CREDIT_CARD(1), DEBIT_CARD(2), INVOICE(3);

	private int code;
	
	private PaymentTender(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Calling equals on the literal makes a null name return null instead of throwing, the same as
	 * any unknown text.
	 */
	public static PaymentTender fromString(String name) {
		if ("BANK_ACCOUNT".equals(name)) {
			return BANK_ACCOUNT;
		}
		if ("CREDIT_CARD".equals(name)) {
			return CREDIT_CARD;
		}
		if ("DEBIT_CARD".equals(name)) {
			return DEBIT_CARD;
		}
		if ("INVOICE".equals(name)) {
			return INVOICE;
		}
		return null;
	}
}
