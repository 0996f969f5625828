/*
 * Two gender values with codes 0 and 1, plus a lookup from their exact names.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum GenderType
{
	FEMALE(0),
	
	MALE(1);
	
	private GenderType(int code)
	{
		this.code = code;
	}
	
	/**
	 * Only "FEMALE" and "MALE" match, exactly and case-sensitively. Null or any other text returns
	 * null.
	 */
	public static GenderType fromString(String gender)
	{
		if ("FEMALE".equals(gender))
		{
			return FEMALE;
		}
		if ("MALE".equals(gender))
		{
			return MALE;
		}

		return null;
	}
	
	private final int code;

	public int getCode()
	{
		return code;
	}
}
