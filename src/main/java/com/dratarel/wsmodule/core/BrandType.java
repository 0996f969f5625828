/*
 * Lists the known brands, each with a fixed numeric code from 0 to 18 in declaration order.
 * fromString matches exact, case-sensitive constant names and returns null for unknown or null
 * input.
 */
package com.dratarel.wsmodule.core;

enum BrandType
{
	VALUEPHONE(0), NETTO(1), KELLER_WARTH(2), EDEKA(3), MIGROS(4), SAPAM(5), TSG(6), ROSSMANN(7), MPREIS(8), PAYSMART(9), PAYSMART_MERCHANT(10), MARKTKAUF(11), KUNDL(12), GK(13), SAMPLE_US(14), SAMPLE_DE(15), LIDL(16), GAME(17), DIONWIRED(18);
	private int code;

	public static BrandType fromString(String name)
	{
		for (BrandType type : BrandType.values())
		{
			if (type.name().equals(name))
			{
				return type;
			}
		}
		return null;
	}

	private BrandType(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return this.code;
	}
}
