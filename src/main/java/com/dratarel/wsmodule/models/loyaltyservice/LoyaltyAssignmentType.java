/*
 * Lists three assignment kinds with codes 0, 1 and 2. fromString matches the exact, case-sensitive
 * constant name and returns null for other text. A null argument throws NullPointerException,
 * because a switch on a String dereferences it.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum LoyaltyAssignmentType {
    RECEIPT(0),
    DISTRIBUTION(1),
    STARTING_POINTS(2);

    private int code;

    private LoyaltyAssignmentType(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return this.code;
    }

    public static LoyaltyAssignmentType fromString(String loyaltyAssignmentTypeAsString)
    {
        switch (loyaltyAssignmentTypeAsString)
        {
            case "RECEIPT":
                return RECEIPT;

            case "DISTRIBUTION":
                return DISTRIBUTION;

            case "STARTING_POINTS":
                return STARTING_POINTS;

            default:
                return null;
        }
    }
}
