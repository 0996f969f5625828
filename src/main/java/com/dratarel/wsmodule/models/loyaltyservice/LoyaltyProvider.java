/*
 * Lists the loyalty providers, each tied to an integer code from 0 to 6 in declaration order, and
 * fromString maps a constant's name back to it.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum LoyaltyProvider {

	CARD_N_MORE (0),
	EDEKA (1),
	GERMANY_CARD (2),
	KELLER_WARTH (3),
	MIGROS (4),
	NETTO (5),
	VALUEPHONE (6);
	
	private int code;
	
	LoyaltyProvider(int code) {
		this.code = code;
	}
	
	/**
	 * Only the exact, case-sensitive constant name matches, so "netto" gives null while "NETTO"
	 * gives NETTO.
	 */
	public static LoyaltyProvider fromString(String text) {
		if (text.equals("CARD_N_MORE"))
			return CARD_N_MORE;
		if (text.equals("EDEKA"))
			return EDEKA;
		if (text.equals("GERMANY_CARD"))
			return GERMANY_CARD;
		if (text.equals("KELLER_WARTH"))
			return KELLER_WARTH;
		if (text.equals("MIGROS"))
			return MIGROS;
		if (text.equals("NETTO"))
			return NETTO;
		if (text.equals("VALUEPHONE"))
			return VALUEPHONE;
		return null;
	}
	
	public int getCode() {
		return code;
	}
}
