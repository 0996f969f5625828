/*
 * Lists the three ways a teaser responds to a click, each with a numeric code, and maps an exact
 * constant name back to its constant.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum TeaserClickType
{
	BUTTON(0),
	TEASER(1),
	BOTH(2); 
	
	private int _code;
	
	private TeaserClickType(int code)
	{
		this._code = code;
	}
	
	public int getCode()
	{
		return _code;
	}
	
	/**
	 * Case-sensitive match on the constant name; unknown text gives null, and a null argument
	 * throws NullPointerException.
	 */
	public static TeaserClickType fromString(final String type) 
	{
		TeaserClickType teaserClickType=null;
		
		if( type.equals("BUTTON"))
			teaserClickType = BUTTON;
		
		else if( type.equals("TEASER"))
			teaserClickType=TEASER;
		
		else if( type.equals("BOTH"))
			teaserClickType=BOTH;	
		
		return teaserClickType;
	}
}
