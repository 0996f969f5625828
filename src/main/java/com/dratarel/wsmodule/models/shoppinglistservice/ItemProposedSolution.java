/*
 * Lists the two conflict resolutions, SERVER_ACTION (code 0) and MOBILE_ACTION (code 1);
 * fromString matches these exact names and returns null for any other text.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum ItemProposedSolution{
SERVER_ACTION(0),
MOBILE_ACTION(1)
;
	private int code;
	private ItemProposedSolution(int code) { 
		this.code = code;
	}
	public static ItemProposedSolution fromString(String val){
	if(val.equals("SERVER_ACTION")){
	return SERVER_ACTION;
	}
	if(val.equals("MOBILE_ACTION")){
	return MOBILE_ACTION;
	}
	return null;
	}
	public int getCode()
	{
		return code;
	}
};
