/*
 * Lists three user payment states, each with an integer code equal to its declaration position,
 * and turns their exact names back into constants.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum UserPaymentStatus
{
    ENABLED(0),
    DISABLED(1),
    LOCKED_BY_PIN_RULE_VIOLATION(2);

    private UserPaymentStatus(int code)
    {
        this.code = code;
    }
    
    /**
     * Matching is exact and case-sensitive. Unlike valueOf, an unknown or null value returns null
     * instead of throwing, so callers must check the result.
     */
    public static UserPaymentStatus fromString(String value)
    {
        if("ENABLED".equals(value))
        {
            return ENABLED;
        }
        else if("DISABLED".equals(value))
        {
            return DISABLED;
        }
        else if("LOCKED_BY_PIN_RULE_VIOLATION".equals(value))
        {
            return LOCKED_BY_PIN_RULE_VIOLATION;
        }
        
        return null;
    }

    public int getCode()
    {
        return code;
    }
    
    private int code;
    
}
