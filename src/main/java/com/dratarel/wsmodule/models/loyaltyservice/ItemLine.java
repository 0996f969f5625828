/*
 * Lists three line kinds with codes 0, 1 and 2. fromString needs the exact, case-sensitive
 * constant name and returns null for other text, and a null argument throws NullPointerException
 * from equals.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ItemLine {
    NORMAL(0),
    DISCOUNT(1),
    SEPARATOR(2);

    private int code;

    private ItemLine(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return this.code;
    }

    public static ItemLine fromString(String itemLineAsString)
    {
        if(itemLineAsString.equals("NORMAL"))
            return NORMAL;
        if(itemLineAsString.equals("DISCOUNT"))
            return DISCOUNT;
        if(itemLineAsString.equals("SEPARATOR"))
            return SEPARATOR;

        return  null;
    }
}
