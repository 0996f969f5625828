/*
 * Enumerates verification states, each carrying an int code from 0 to 3, and resolves strings to
 * constants through StringUtils.equalsNullSafe.
 */
package com.dratarel.modelmodule.domain.types;

import com.dratarel.modelmodule.util.StringUtils;

public enum VerificationStatus {

    ENABLED(0),
    PENDING(1),
    REGISTERED_NOT_VERIFIED(2),
    REGISTRATION_VERIFICATION_STARTED(3);

    int code;

    VerificationStatus(int status) {
        this.code = status;
    }

    /**
     * Compares against constant names, not codes, so "PENDING" yields PENDING, whose code is 1;
     * unmatched input returns null.
     */
    public static VerificationStatus fromValue(String strVal) {
        if (StringUtils.equalsNullSafe(strVal, ENABLED.name())) return VerificationStatus.ENABLED;
        else if (StringUtils.equalsNullSafe(strVal, PENDING.name())) return VerificationStatus.PENDING;
        else if (StringUtils.equalsNullSafe(strVal, REGISTERED_NOT_VERIFIED.name())) return VerificationStatus.REGISTERED_NOT_VERIFIED;
        else if (StringUtils.equalsNullSafe(strVal, REGISTRATION_VERIFICATION_STARTED.name())) return VerificationStatus.REGISTRATION_VERIFICATION_STARTED;
        else return null;
    }
}
