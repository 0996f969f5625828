package com.dratarel.modelmodule.util;

import java.util.HashSet;
import java.util.Set;

public class StringUtils
{

	public static final String EMPTY = "";
	public static final String WHITESPACE = " ";

	/**
	 * Two nulls are not equal here, so the result is false.
	 */
	@SuppressWarnings("SimplifiableIfStatement")
	public static boolean equalsNullSafe(String a, String b)
	{
		if (a == null || b == null)
		{
			return false;
		}

		return a.equals(b);
	}

	/**
	 * Gibt die Position des ersten Vorkommens eines beliebigen Zeichens aus einer gegebenen Zeichenmenge zurück.
	 *
	 * @param text  der zu durchsuchende Text
	 * @param chars die Liste der Zeichen, nach denen gesucht wird
	 * @return der Index des ersten gefundenen Zeichens; falls keines gefunden wurde, wird -1 zurückgegeben
	 */
	public static int indexOfAnyChar(String text, String chars)
	{
		Set<Character> charSet = new HashSet<>();
		for (int i = 0; i < chars.length(); ++i)
		{
			charSet.add(chars.charAt(i));
		}
		for (int i = 0; i < text.length(); ++i)
		{
			if (charSet.contains(text.charAt(i)))
			{
				return i;
			}
		}
		return -1;
	}

	public static boolean isNull(String str)
	{
		return str == null;
	}

	public static boolean isNotNull(String str)
	{
		return str != null;
	}

	public static boolean isNullOrEmpty(String str)
	{
		return str == null || str.isEmpty();
	}

	public static boolean isNonNullEmpty(String str)
	{
		return str != null && str.isEmpty();
	}

	/**
	 * Whitespace-only strings count as text, for example " ".
	 */
	public static boolean hasText(String str)
	{
		return str != null && !str.isEmpty();
	}

	/**
	 * Splittet einen String in Wörter, die anhand von beliebig vielem Whitespace getrennt werden.
	 *
	 * @param str der zu splittende String
	 * @return Array mit den Wörtern bzw. <code>null</code>, falls der an die Methode übergebene String null oder leer ist.
	 */
	public static String[] splitWords(String str)
	{
		// Leading whitespace yields an empty first word: " a b" becomes ["", "a", "b"].
		if (hasText(str))
		{
			return str.split("\\s+");
		}
		return null;
	}

	/**
	 * Null and "" are returned unchanged.
	 */
	public static String uncapitalize(String str)
	{
		if (isNotNull(str) && str.length() > 0)
		{
			char[] arr = str.toCharArray();
			arr[0] = Character.toLowerCase(arr[0]);
			return new String(arr);
		}
		return str;
	}

	/**
	 * Only spaces separate words, and inner runs of spaces are kept. For example, "  hello  world
	 * " becomes "Hello  World".
	 */
	public static String capitalizeWords(String str)
	{
		if (isNotNull(str) && str.length() > 0)
		{
			StringBuffer s = new StringBuffer();
			String[] words = str.split(StringUtils.WHITESPACE);
			for (String word : words)
			{
				char[] arr = word.trim().toCharArray();
				// consecutive or leading spaces produce empty words
				if (arr.length > 0)
				{
					arr[0] = Character.toUpperCase(arr[0]);
				}
				s.append(new String(arr));
				s.append(StringUtils.WHITESPACE);
			}
			return s.toString().trim();
		}
		return str;
	}

	/**
	 * The input must be non-null and non-empty; "" throws StringIndexOutOfBoundsException.
	 * Upper-casing uses the default locale.
	 */
	public static String capitalize(String str)
	{
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}
}
