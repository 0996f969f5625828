/*
 * Forwards each call to android.util.Log at the same level. String.valueOf turns a null message
 * into the text "null", so callers may pass null.
 */
package com.dratarel.wsmodule.core;

/**
 * The SDK's log: android.util.Log, taking null messages.
 */
public class Log {
    public static void v(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, Throwable throwable) {
        // The throwable's toString becomes the message, and its stack trace follows it.
        android.util.Log.e(tag, String.valueOf(throwable), throwable);
    }
}
