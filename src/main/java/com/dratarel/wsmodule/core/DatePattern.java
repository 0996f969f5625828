/*
 * Formats dates for requests, one pattern per constant. A null date stays null, and Locale.US
 * keeps the digits fixed whatever the device locale.
 */
package com.dratarel.wsmodule.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats that requests send.
 */
public enum DatePattern {
    yyyyMMdd("yyyy-MM-dd");

    private final String pattern;

    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public String convert(Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
