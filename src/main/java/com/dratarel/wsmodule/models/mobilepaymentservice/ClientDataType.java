/*
 * Enumerates the client data kinds, each paired with a fixed integer code, and maps their exact
 * names back to the constants.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum ClientDataType {
	DummyBankAccountClientData(0),DPZBankAccountClientData(1),ConcardisCreditCardClientData(2),PaymorrowClientData(3);
	private int code;
	private ClientDataType(int c) {
		code = c;
	}
	public int getCode() {
		return code;
	}
	 /**
	  * Matching is exact and case-sensitive against the constant names, so "paymorrowclientdata"
	  * or a null value yields null instead of the exception valueOf would throw.
	  */
	 public static ClientDataType fromString(String value) {
		if(value != null) {
			if(value.equals("DummyBankAccountClientData"))			
				return ClientDataType.DummyBankAccountClientData;	
			else if(value.equals("DPZBankAccountClientData"))			
				return ClientDataType.DPZBankAccountClientData;	
			else if(value.equals("ConcardisCreditCardClientData"))			
				return ClientDataType.ConcardisCreditCardClientData;	
			else if(value.equals("PaymorrowClientData"))			
				return ClientDataType.PaymorrowClientData;				
		}
		return null;
	}	
}
