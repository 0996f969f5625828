package com.dratarel.wsmodule.models.commonservice;

/**
 * Contains the precision of the product or category request.
 */
public enum ProductPrecision
{
	/**
	 * Exact match.
	 */
	EXACT(0),
	/**
	 * Similar match.
	 */
	SIMILAR(1);

	private int code;

	ProductPrecision(int code)
	{
		this.code = code;
	}
	
	/**
	 * Returns the numeric code of this value.
	 * 
	 * @return the code of the actual enum source
	 */
	public int getCode()
	{
		return this.code;
	}

	/**
	 * Converts a precision value back to its enum representation.
	 * 
	 * @param source the source value of {@code ProductPrecision}
	 * @return the corresponding enum, {@code null} if none matches
	 */
	public static ProductPrecision fromString(String source)
	{
		// Matching is exact and case-sensitive, so "similar" returns null; a null argument throws
		// NullPointerException.
		if(source.equals("EXACT"))
			return EXACT;
		else if(source.equals("SIMILAR"))
			return SIMILAR;
		else return null;
	}
}
