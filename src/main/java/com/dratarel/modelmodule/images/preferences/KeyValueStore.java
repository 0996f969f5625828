/*
 * Declares typed get and put operations on a string-keyed store; what a getter returns for a
 * missing key is left to implementations.
 */
package com.dratarel.modelmodule.images.preferences;

public interface KeyValueStore {

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    int getInt(String key);

    public boolean getBoolean(String key);

    public boolean getBooleanDefaultTrue(String key);

    long getLong(String key);

    String getString(String key);

}
