/*
 * Three trigger sequence constants whose text value is the constant name itself.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

public enum TriggerSequenceType {
    FIX,
    MAX,
    SAME;

    /**
     * valueOf matches case-sensitively. It throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static TriggerSequenceType fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }
}
