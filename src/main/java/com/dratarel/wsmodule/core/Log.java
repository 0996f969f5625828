package com.dratarel.wsmodule.core;

/**
 * The SDK's log: android.util.Log, taking null messages.
 */
class Log {
    static void v(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(message), throwable);
    }

    static void e(String tag, Throwable throwable) {
        android.util.Log.e(tag, String.valueOf(throwable), throwable);
    }
}
