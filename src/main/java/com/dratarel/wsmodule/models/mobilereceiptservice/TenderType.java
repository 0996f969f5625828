/*
 * Lists the three tender kinds, each with a fixed int code from 0 to 2, and parses them back from
 * their exact constant names.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

public enum TenderType {
	VALUEPHONE(0),
	OTHER(1),
	COUPON(2);
	
	private int code;
	
	private TenderType(int code) {
		this.code = code;
	}
	
	public static TenderType fromString(String value) {
		if (VALUEPHONE.name().equals(value))
			return VALUEPHONE;
		else if (OTHER.name().equals(value))
			return OTHER;
		else if (COUPON.name().equals(value))
			return COUPON;
		
		// Any other text, including null or a different letter case, gives null instead of the
		// exception that valueOf would throw.
		return null;
	}
	
	public int getCode() {
		return code;
	}
	
}
