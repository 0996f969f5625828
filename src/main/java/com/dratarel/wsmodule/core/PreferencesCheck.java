/*
 * Writes an editor's changes with apply, which returns before they reach storage.
 */
package com.dratarel.wsmodule.core;

import android.content.SharedPreferences;

/**
 * Stores preference changes.
 */
class PreferencesCheck {
    static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
