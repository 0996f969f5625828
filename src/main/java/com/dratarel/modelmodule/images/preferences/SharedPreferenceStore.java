/*
 * Backs the key-value store with one Android SharedPreferences file and a single Editor created
 * from it in the constructor. Every put writes through that editor and commits at once, and every
 * get reads the preferences with a fixed default for missing keys. The class is abstract although
 * it implements every KeyValueStore method, so only subclasses are instantiated.
 */
package com.dratarel.modelmodule.images.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferenceStore implements KeyValueStore {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceStore(Context context) {
        // The file is named after the application's package and opened in private mode.
        preferences = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SharedPreferenceStore(Context context, String filename) {
        preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key,null);
    }

    /**
     * Replacing the preferences without also replacing the editor leaves reads and writes on
     * different objects.
     */
    protected void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    protected void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        editor.commit();
    }

    @Override
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key, since -1 is also the default;
        // getLong behaves the same.
        return preferences.getInt(key, -1);
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public boolean getBooleanDefaultTrue(String key) {
        return preferences.getBoolean(key, true);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(key, -1);
    }


}
