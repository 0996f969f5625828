/*
 * Lists the screens a teaser can appear on, with codes 0 to 7 in declaration order, and maps an
 * exact constant name back to its constant; Teaser reads and writes it under the name "place".
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum TeaserPlacement
{
	ON_APPSTART(0),
	ON_COUPONS(1),
	ON_OFFERS(2),
	ON_STORES(3),
	ON_INDIVIDUAL_POINT(4),
	ON_RECIPES(5),
	ON_NEWS(6),
	ON_SCANNER(7); 
	
	private int _code;
	
	private TeaserPlacement(int code)
	{
		this._code = code;
	}
	
	public int getCode()
	{
		return _code;
	}
	
	/**
	 * Exact, case-sensitive match, so "on_news" gives null like any unknown text; a null argument
	 * throws NullPointerException.
	 */
	public static TeaserPlacement fromString(final String type) 
	{
		TeaserPlacement teaserPlacement=null;
		
		if( type.equals("ON_APPSTART"))
			teaserPlacement = ON_APPSTART;
		
		else if( type.equals("ON_COUPONS"))
			teaserPlacement=ON_COUPONS;
				
		else if( type.equals("ON_OFFERS"))
			teaserPlacement=ON_OFFERS;
		
		else if( type.equals("ON_STORES"))
			teaserPlacement=ON_STORES;
		
		else if( type.equals("ON_INDIVIDUAL_POINT"))
			teaserPlacement=ON_INDIVIDUAL_POINT;
		
		else if( type.equals("ON_RECIPES"))
			teaserPlacement=ON_RECIPES;
		
		else if( type.equals("ON_NEWS"))
			teaserPlacement=ON_NEWS;
		
		else if( type.equals("ON_SCANNER"))
			teaserPlacement=ON_SCANNER;
				
		return teaserPlacement;
	}
}
