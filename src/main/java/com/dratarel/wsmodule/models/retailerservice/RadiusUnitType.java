/*
 * Three radius units, each with an integer code from 0 to 2. fromString maps only the exact
 * upper-case constant names back and returns null for any other text.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum RadiusUnitType {

	METER (0),
	KILOMETER (1),
	MILE (2);
	
	
	private int code;
	
	private RadiusUnitType(int i) {
		this.code = i;
	}

	public static RadiusUnitType fromString(String value)
	{
		
		if(value.equals("METER"))
		{
			return METER;
		}
		if(value.equals("KILOMETER"))
		{
			return KILOMETER;
		}
		if(value.equals("MILE"))
		{
			return MILE;
		}
		return null;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}
	
}
