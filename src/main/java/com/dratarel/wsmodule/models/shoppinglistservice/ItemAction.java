/*
 * Lists the item actions DELETE, NEW and FIELD_CHANGE with codes 0, 1 and 2; fromString matches
 * exact upper-case names and returns null for any other text.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum ItemAction{
DELETE(0),
NEW(1),
FIELD_CHANGE(2)
;
	private int code;
	private ItemAction(int code) { 
		this.code = code;
	}
	public static ItemAction fromString(String val){
	if(val.equals("DELETE")){
	return DELETE;
	}
	if(val.equals("NEW")){
	return NEW;
	}
	if(val.equals("FIELD_CHANGE")){
	return FIELD_CHANGE;
	}
	return null;
	}
	public int getCode()
	{
		return code;
	}
};
