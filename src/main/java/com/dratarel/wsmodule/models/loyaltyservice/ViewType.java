/*
 * Lists two view kinds with the numeric codes 0 and 1. fromString accepts only the exact names
 * LIST and DETAIL and returns null for anything else.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ViewType {
	LIST(0),
	DETAIL(1);

	private int code;
	ViewType(int code){
		this.code = code;
	}

	public static ViewType fromString(String s){
		if(s.equals("LIST")){
			return LIST;
		}
		else if(s.equals("DETAIL")){
			return DETAIL;
		}
		return null;
	}

	public int getCode(){
		return code;
	}
}
