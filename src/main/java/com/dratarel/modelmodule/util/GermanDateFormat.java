/*
 * Each constant wraps one SimpleDateFormat, built once from its pattern; format and parse delegate
 * to it, and getFormatter hands out that same shared instance, so changes to it affect every
 * caller of the constant.
 */
package com.dratarel.modelmodule.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum GermanDateFormat
{
	ddMMyyyyHHmmz("dd.MM.yyyy HH:mm z"),
	ddMMyyyy("dd.MM.yyyy"),
	ddMM("dd.MM."),
	yyyy("yyyy"),
	ddMMMMyyyyHHmm("dd. MMMM yyyy, HH:mm"),
	ddMMyyyyHHmm("dd.MM.yyyy, HH:mm"),
	ddMMyyHHmm("dd.MM.yy HH:mm"),
	HHmm("HH:mm"),
	;

	private final SimpleDateFormat formatter;

	private GermanDateFormat(String pattern)
	{
		// The German locale gives German month names for MMMM, for example "März" in
		// ddMMMMyyyyHHmm.
		formatter = new SimpleDateFormat(pattern, Locale.GERMAN);
	}

	public SimpleDateFormat getFormatter()
	{
		return formatter;
	}

	public String format(Date date)
	{
		return formatter.format(date);
	}

	public Date parse(String date) throws ParseException
	{
		return formatter.parse(date);
	}
}
