/*
 * Lists kinds of validation failure, each with an integer code, and looks constants up by exact
 * name.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum ValidationViolation
{
	/**
	 * SHORT, LONG and EASY share code 1, so getCode alone cannot tell them apart. Only EMPTY has 0
	 * and only INVALID has 2.
	 */
	EMPTY(0),
	SHORT(1),
	LONG(1),
	EASY(1),
	INVALID(2);
	
	private ValidationViolation(int code)
	{
		this.code = code;
	}
	
	/**
	 * Case-sensitive; returns null for a null or unknown value.
	 */
	public static ValidationViolation fromString(String value)
	{
		if("EMPTY".equals(value))
		{
			return EMPTY;
		}
		else if("SHORT".equals(value))
		{
			return SHORT;
		}
		else if("LONG".equals(value))
		{
			return LONG;
		}
		else if("EASY".equals(value))
		{
			return EASY;
		}
		else if ("INVALID".equals(value))
		{
			return INVALID;
		}
		
		return null;
	}
	
	public int getCode()
	{
		return code;
	}
	
	private int code;
}
