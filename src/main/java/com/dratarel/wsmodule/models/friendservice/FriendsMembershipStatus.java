/*
 * Lists three membership states with numeric codes 0 to 2 and converts their exact names back to
 * constants.
 */
package com.dratarel.wsmodule.models.friendservice;

public enum FriendsMembershipStatus
{
	
	ENABLED(0),DISABLED(1),DENIED(2);
	
	private int code;
	
	FriendsMembershipStatus(int code)
	{
		this.code = code;
	}
	
	public int getCode()
	{
		return code;
	}
	
	/**
	 * Names match case-sensitively, and unknown text returns null. A null argument throws
	 * NullPointerException from equals.
	 */
	public static FriendsMembershipStatus fromString(String param)
	{
		if (param.equals("ENABLED"))
			return FriendsMembershipStatus.ENABLED;
		
		if (param.equals("DISABLED"))
			return FriendsMembershipStatus.DISABLED;
		
		if (param.equals("DENIED"))
			return FriendsMembershipStatus.DENIED;
		
		return null;
		
	}

}
