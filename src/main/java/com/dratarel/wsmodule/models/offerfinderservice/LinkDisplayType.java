/*
 * Lists the ways a link can be shown, each with a fixed numeric code from 0 to 2.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum LinkDisplayType {
	INTERNAL_BROWSER(0),
	EXTERNAL_BROWSER(1),
	COMMONCONTENT(2);
	
	private int code;
	
	LinkDisplayType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * Expects the short forms INTERNAL and EXTERNAL rather than the constant names. Any other
	 * text, including a different case, returns null, and a null s throws NullPointerException.
	 */
	public static LinkDisplayType fromString(String s) {
		if (s.equals("INTERNAL")) {
			return INTERNAL_BROWSER;
		} else if (s.equals("EXTERNAL")) {
			return EXTERNAL_BROWSER;
		} else if (s.equals("COMMONCONTENT")) {
			return COMMONCONTENT;
		} else {
			return null;
		}	
	}
}
