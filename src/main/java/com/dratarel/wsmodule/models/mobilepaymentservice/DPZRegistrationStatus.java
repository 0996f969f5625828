/*
 * Lists the possible outcomes of a registration, each with a numeric code equal to its declaration
 * position, 0 to 3.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum DPZRegistrationStatus
{
	REGISTERED(0),
	
	FAILED_RETRY(1),
	
	FAILED_NO_RETRY(2),
	
	FAILED_REGISTRATION_TIME_EXCEEDED(3);
	
	private DPZRegistrationStatus(int code)
	{
		this.code = code;
	}
	
	/**
	 * Matching is exact and case-sensitive. Null, "registered" or any unlisted text all return
	 * null.
	 */
	public static DPZRegistrationStatus fromString(String status)
	{
		if ("REGISTERED".equals(status))
		{
			return REGISTERED;
		}
		if ("FAILED_RETRY".equals(status))
		{
			return FAILED_RETRY;
		}
		if ("FAILED_NO_RETRY".equals(status))
		{
			return FAILED_NO_RETRY;
		}
		if ("FAILED_REGISTRATION_TIME_EXCEEDED".equals(status))
		{
			return FAILED_REGISTRATION_TIME_EXCEEDED;
		}

		return null;
	}
	
	private int code;

	public int getCode()
	{
		return code;
	}
}
