/*
 * Lists the registration states of a payment provider tender, each with a fixed integer code from
 * 0 to 5, and maps their exact names back to constants.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum PaymentProviderTenderRegistrationStatus {

    NOT_AVAILABLE(0), ENABLED(1), DISABLED(2), PENDING(3), PREFILLED(4), LOCKED(5);

    private int code;

    private PaymentProviderTenderRegistrationStatus(int code) {
        this.code = code;
    }

    /**
     * Matching is exact and case-sensitive, so "enabled" is not found. Any unknown text, and null,
     * returns null rather than throwing.
     */
    public static PaymentProviderTenderRegistrationStatus fromString(String input) {
        if ("ENABLED".equals(input)) //$NON-NLS-1$
            return ENABLED;

        if ("DISABLED".equals(input)) //$NON-NLS-1$
            return DISABLED;

        if ("PENDING".equals(input)) //$NON-NLS-1$
            return PENDING;

        if ("PREFILLED".equals(input)) //$NON-NLS-1$
            return PREFILLED;

        if ("LOCKED".equals(input)) //$NON-NLS-1$
            return LOCKED;

        if ("NOT_AVAILABLE".equals(input)) //$NON-NLS-1$
            return NOT_AVAILABLE;

        return null;
    }

    public int getCode() {
        return code;
    }

}
