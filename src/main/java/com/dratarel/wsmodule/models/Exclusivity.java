/*
 * Lists the exclusivity values, each with an integer code, and looks one up by its exact constant
 * name.
 */
package com.dratarel.wsmodule.models;

/**
 * mapping objects from web server
 *
 */

public enum Exclusivity {
	NONE(0),
	FULL(1),
	WITH_COUPONS(2);
	
	
	private int code;
	
	private Exclusivity(int code) {
		this.code = code;
	}

	/**
	 * Matching is case-sensitive on the constant name, so "FULL" gives FULL and "full" gives null.
	 * A null value throws NullPointerException.
	 */
	public static Exclusivity fromString(String value) {
        if (value.equals(NONE.toString())) {
            return NONE;
        }

        if (value.equals(FULL.toString())) {
            return FULL;
        }

        if (value.equals(WITH_COUPONS.toString())) {
            return WITH_COUPONS;
        }

        return null;
    }
	
	public int getCode() {
		return code;
	}
	
}
