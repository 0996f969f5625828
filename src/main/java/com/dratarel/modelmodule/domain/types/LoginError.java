/*
 * Enumerates login failure kinds; each stores its own name as a string value.
 */
package com.dratarel.modelmodule.domain.types;

public enum LoginError {

    AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
    UNACTIVATED_ACCOUNT("UNACTIVATED_ACCOUNT"),
    LOCKED_ACCOUNT("LOCKED_ACCOUNT"),
    EXPIRED_ACCOUNT("EXPIRED_ACCOUNT");

    private final String value;

    private LoginError(String value) {
        this.value = value;
    }
}
