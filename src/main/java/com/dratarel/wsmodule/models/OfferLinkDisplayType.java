/*
 * Names two ways an offer link can be shown, with codes 0 and 1, and maps exact constant names
 * back to constants.
 */
package com.dratarel.wsmodule.models;

public enum OfferLinkDisplayType {
	INTERNAL_BROWSER(0), EXTERNAL_BROWSER(1);
	
	private int code;
	
	private OfferLinkDisplayType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Unknown names return null, and a null name throws NullPointerException.
	 */
	public static OfferLinkDisplayType fromString(String name) {
		if (name.equals("INTERNAL_BROWSER")) {
			return INTERNAL_BROWSER;
		}
		if (name.equals("EXTERNAL_BROWSER")) {
			return EXTERNAL_BROWSER;
		}
		return null;
	}
}
