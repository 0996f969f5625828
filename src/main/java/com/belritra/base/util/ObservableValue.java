package com.belritra.base.util;

import java.util.ArrayList;

/**
 * Manages a value. Takes care of listeners that are interested in changes of the value.
 *
 * @param <T>   The type of the observable
 */
public class ObservableValue<T> {
    private final ArrayList<ValueListener<T>> listeners = new ArrayList<>();

    private T value;

    public ObservableValue(T initialValue) {
        value = initialValue;
    }

    public T get() {
        return value;
    }

    /**
     * A value that is null both before and after, or equal by equals, is ignored, so listeners
     * fire only on a real change. Listeners run while the list lock is held. A listener that adds
     * or removes listeners from onChanged makes the loop throw ConcurrentModificationException.
     */
    public void set(T newValue) {
        if (newValue == null && value == null) {
            return;
        }
        if (newValue != null && value != null && newValue.equals(value)) {
            return;
        }

        T oldValue = value;
        value = newValue;

        synchronized (listeners) {
            for (ValueListener<T> lis : listeners) {
                lis.onChanged(oldValue, newValue);
            }
        }
    }

    /**
     * Add a listener that is fired when the value changes.
     * The listener will be called directly after it is added.
     * @param listener the listener to add
     * @return true if the listener has been added, false if it has already been added.
     */
    public boolean addListener(ValueListener<T> listener) {
        // Duplicates are detected by identity, not equals. The immediate call passes the current
        // value as both old and new.
        synchronized (listeners) {
            for (ValueListener<T> lis : listeners) {
                if (lis == listener) {
                    return false;
                }
            }

            listeners.add(listener);
            listener.onChanged(value, value);
            return true;
        }
    }
    public boolean removeListener(ValueListener<T> listener) {
        synchronized (listeners) {
            // Removal matches with equals, unlike the identity check in addListener.
            return listeners.remove(listener);
        }
    }
}
