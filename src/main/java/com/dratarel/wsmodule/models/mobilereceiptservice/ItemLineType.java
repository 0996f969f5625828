/*
 * Three line kinds, each with a fixed int code, plus a lookup by exact constant name.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

public enum ItemLineType {

    NORMAL(0),
    DISCOUNT(1),
    SEPARATOR(2);

    private int code;

    private ItemLineType(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }


    /**
     * Case-sensitive. Null or unknown text returns null rather than throwing.
     */
    public static ItemLineType fromString(String value){
        if("NORMAL".equals(value)){
            return NORMAL;
        }else if("DISCOUNT".equals(value)){
            return DISCOUNT;
        }else if("SEPARATOR".equals(value)){
            return SEPARATOR;
        }

        return null;
    }


}
