/*
 * Lists login failure reasons, each constructed with an int code that is stored in a private
 * field.
 */
package com.dratarel.modelmodule.enums;

/**
 * Error codes of the login call.
 */
public enum LoginError
{
    INVALIDE_PASSWORD(0),
    USER_IDENTITY_NOT_FOUND(1),
    ACCOUND_NOT_FOUND(2),
    ACCOUND_IS_LOCKED(3),
    ACCOUND_NOT_ACTIVATED(4),
    LOGIN_FAILED(5),
    LOGIN_LOCKED(4);

    private int code;

    LoginError(int code)
    {
        this.code = code;
    }
}
