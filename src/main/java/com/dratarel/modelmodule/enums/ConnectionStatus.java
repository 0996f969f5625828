/*
 * Defines connection failure states, each with an int code, and fromCode scans values() for the
 * matching constant.
 */
package com.dratarel.modelmodule.enums;

public enum ConnectionStatus
{
    OFFLINE(0),
    CONNECTION_ERROR(1),
    AUTHENICATION_FAILED(2);

    private int code;

    ConnectionStatus(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return this.code;
    }

    public static ConnectionStatus fromCode(int code)
    {
        for (ConnectionStatus cs : ConnectionStatus.values())
        {
            if (cs.getCode() == code)
            {
                return cs;
            }
        }
        // An unknown code such as 5 returns null rather than a default, so callers must check the
        // result.
        return null;
    }
}
