/*
 * Lists the units a value can be given in. Each constant stores its own name as its string value.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ValueUnit {
	PRICE("PRICE"),
	PRICE_DISCOUNT("PRICE_DISCOUNT"),
	PERCENT("PERCENT"),
	ADDITIONAL_POINT("ADDITIONAL_POINT"),
	MULTIPLE_POINT("MULTIPLE_POINT");

	String value;

	ValueUnit(String s) {
		value = s;
	}
	/**
	 * Matches s exactly and with case, so "price" returns null. A null s throws
	 * NullPointerException from s.equals.
	 */
	public static ValueUnit fromString(String s) {
		if (s.equals("PRICE")) {
			return PRICE;
		}
		else if (s.equals("PRICE_DISCOUNT")) {
			return PRICE_DISCOUNT;
		}
		else if (s.equals("PERCENT")) {
			return PERCENT;
		}
		else if (s.equals("ADDITIONAL_POINT")) {
			return ADDITIONAL_POINT;
		}
		else if (s.equals("MULTIPLE_POINT")) {
			return MULTIPLE_POINT;
		}
		return null;
	}

	public String getValue(){
		return value;
	}
}
