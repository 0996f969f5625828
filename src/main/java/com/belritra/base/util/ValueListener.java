/*
 * Callback receiving the previous and new value after a change.
 */
package com.belritra.base.util;

public interface ValueListener<T> {
    void onChanged(T oldValue, T newValue);
}
