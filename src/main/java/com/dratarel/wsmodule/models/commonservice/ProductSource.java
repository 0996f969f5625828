package com.dratarel.wsmodule.models.commonservice;

/**
 * Defines the source of the product information.
 */
public enum ProductSource
{
	/**
	 * Information provided by the retailer.
	 */
	RETAILER(0),
	/**
	 * Information provided by the user.
	 */
	USER(1),
	/**
	 * Information provided by an external source.
	 */
	EXTERNAL(2),
	/**
	 * Information provided by an internal source.
	 */
	INTERNAL(3);


	private int code;

	ProductSource(int code)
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
	 * Converts a source value back to its enum representation.
	 * 
	 * @param source the source value of {@code ProductSource}
	 * @return the corresponding enum, {@code null} if none matches
	 */
	public static ProductSource fromString(String source)
	{
		// Only exact, case-sensitive constant names match. The numeric code plays no part: "0"
		// returns null, not RETAILER. A null argument throws NullPointerException.
		if(source.equals("RETAILER"))
			return RETAILER;
		else if(source.equals("USER"))
			return USER;
		else if(source.equals("EXTERNAL"))
			return EXTERNAL;
		else if(source.equals("INTERNAL"))
			return INTERNAL;
		else return null;
	}
}
