package com.dratarel.wsmodule.models.commonservice;

/**
 * Defines the status of a product request.
 */
public enum ProductStatus
{
	/**
	 * The request was successful.
	 */
	SUCCESSFUL(0),
	/**
	 * Nothing was found.
	 */
	NOT_FOUND(1),
	/**
	 * The data is locked.
	 */
	LOCKED(2),
	/**
	 * An error occurred.
	 */
	ERROR(3);


	private int code;

	ProductStatus(int code)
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
	 * @param source the source value of {@code ProductStatus}
	 * @return the corresponding enum, {@code null} if none matches
	 */
	public static ProductStatus fromString(String source)
	{
		// Only exact, case-sensitive constant names match; "0" returns null, not SUCCESSFUL. A
		// null argument throws NullPointerException.
		if(source.equals("SUCCESSFUL"))
			return SUCCESSFUL;
		else if(source.equals("NOT_FOUND"))
			return NOT_FOUND;
		else if(source.equals("LOCKED"))
			return LOCKED;
		else if(source.equals("ERROR"))
			return ERROR;
		else return null;
	}
}
