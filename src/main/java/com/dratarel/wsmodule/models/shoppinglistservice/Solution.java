/*
 * Five named constants, each holding a fixed code from 0 to 4 in declaration order; fromString
 * maps a constant's exact name back to it.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum Solution {
	SERVER_ACTION(0), MOBILE_ACTION(1), MERGE(2), RENAME(3), SPLIT(4);

	private int code;

	Solution(int code) {
		this.code = code;
	}

	/**
	 * Matching is exact and case-sensitive, so "merge" or any unknown text returns null, and a
	 * null argument throws NullPointerException.
	 */
	public static Solution fromString(String code) {
		if (code.equals("SERVER_ACTION")) {
			return Solution.SERVER_ACTION;
		}

		if (code.equals("MOBILE_ACTION")) {
			return Solution.MOBILE_ACTION;
		}

		if (code.equals("MERGE")) {
			return Solution.MERGE;
		}

		if (code.equals("RENAME")) {
			return Solution.RENAME;
		}

		if (code.equals("SPLIT")) {
			return Solution.SPLIT;
		}

		return null;

	}

	public int getCode() {
		return code;
	}

}
