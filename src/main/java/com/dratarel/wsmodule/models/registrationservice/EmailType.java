/*
 * Two e-mail formats, each with a fixed numeric code, plus lookup by exact name.
 */
package com.dratarel.wsmodule.models.registrationservice;

public  enum EmailType {

	
	PLAIN(0), 
	HTML(1);
	
	private int code;
	
	private EmailType(int code){
		this.code = code;
	}
	
	public int getCode(){
		return this.code;
	}
	
	
	/**
	 * Case-sensitive: "html" returns null, as does any unknown name, and a null argument throws
	 * NullPointerException.
	 */
	public static EmailType fromString(String emailType) {
		if(emailType.equals("PLAIN")) return PLAIN;
		if(emailType.equals("HTML")) return HTML;
		return null;
	} 
	
}
