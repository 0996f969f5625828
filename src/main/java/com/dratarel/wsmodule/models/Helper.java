package com.dratarel.wsmodule.models;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Dates as the services write them (xsd:dateTime and xsd:date) and a reverse map lookup.
 */
public class Helper {
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-ddXXX", "yyyy-MM-dd"};

    public static DateFormat getDateFormat() {
        return new SimpleDateFormat(PATTERNS[0], Locale.US);
    }

    /** The first pattern that reads the whole text wins; null when none does. */
    public static Date ConvertFromWebService(String text) {
        if (text == null) return null;
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                java.text.ParsePosition position = new java.text.ParsePosition(0);
                Date date = format.parse(text.trim(), position);
                if (date != null && position.getIndex() == text.trim().length()) return date;
            } catch (IllegalArgumentException e) {
                // pattern not usable here; try the next
            }
        }
        return null;
    }

    public static String ConvertForWebService(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) return entry.getKey();
        }
        return null;
    }
}
