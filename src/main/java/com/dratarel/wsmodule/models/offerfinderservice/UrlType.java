/*
 * Two link targets with codes 0 and 1; Teaser maps code 0 to the internal browser and any other
 * code to the external one.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum UrlType
{
	INTERNAL(0),
	EXTERNAL(1); 
	
	private int _code;
	
	private UrlType(int code)
	{
		this._code = code;
	}
	
	public int getCode()
	{
		return _code;
	}
	
	/**
	 * Only "INTERNAL" or "EXTERNAL" match; other text gives null, and null throws
	 * NullPointerException.
	 */
	public static UrlType fromString(final String type) 
	{
		UrlType urlType=null;
		
		if( type.equals("INTERNAL"))
			urlType = INTERNAL;
		
		else if( type.equals("EXTERNAL"))
			urlType=EXTERNAL;
			
		return urlType;
	}
}
