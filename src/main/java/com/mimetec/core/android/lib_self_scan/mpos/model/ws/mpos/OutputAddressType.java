/*
 * Lists the two output destinations and converts between each constant and its lowercase text.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

public enum OutputAddressType
{
    MAIL("mail"),
    PRINTER("printer");

    private final String value;

    OutputAddressType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses an exact, case-sensitive match against value(), so "Mail" or null matches no constant
     * and throws IllegalArgumentException.
     */
    public static OutputAddressType fromValue(String v) {
        for (OutputAddressType c: OutputAddressType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
