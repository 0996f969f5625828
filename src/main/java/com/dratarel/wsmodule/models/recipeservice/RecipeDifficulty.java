/*
 * Lists the three recipe difficulty levels, each with a fixed integer code.
 */
package com.dratarel.wsmodule.models.recipeservice;

/**
 * The difficulty of a recipe
 * 
 */
public enum RecipeDifficulty {
	EASY(0), NORMAL(1), HARD(2);

	/**
	 * Matching is exact and case-sensitive: unknown text returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static RecipeDifficulty fromString(String value) {
		if (value.equals("EASY")) {
			return EASY;
		} else if (value.equals("NORMAL")) {
			return NORMAL;
		} else if (value.equals("HARD")) {
			return HARD;
		}
		return null;
	}

	private int code;

	private RecipeDifficulty(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
