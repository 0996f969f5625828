/*
 * Checks that a phone number is an optional plus followed by digits.
 */
package com.dratarel.wsmodule.core;

class CoreUtils
{

	static boolean isPhoneNumberValid(String number)
	{
		return number != null && number.matches("^\\+?\\d+$");
	}
}
