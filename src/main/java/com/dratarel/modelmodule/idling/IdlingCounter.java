package com.dratarel.modelmodule.idling;

import android.support.test.espresso.IdlingResource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * IdlingResource backed by a simple counter; it is idle while the counter is zero.
 *
 */
public final class IdlingCounter implements IdlingResource {

    private final AtomicInteger counter = new AtomicInteger(0);

    /**
     * volatile so a callback registered on one thread is seen by decrement running on another.
     */
    private volatile ResourceCallback callback;

    private final String name;

    /**
     * Constructor for the IdlingCounter, a calling client can provide a name for the IdlingResources.
     *
     * @param name Name of the IdlingResource
     */
    public IdlingCounter(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
        this.callback = resourceCallback;
    }

    @Override
    public boolean isIdleNow() {
        // Idle only at exactly zero; a negative count reports busy.
        return counter.get() == 0;
    }

    /**
     * Increment the internal counter by one.
     */
    public void increment() {
        // Going from zero to one sends no notification.
        counter.getAndIncrement();
    }

    /**
     * Decrement the internal counter by one. If the new value is zero it would inform the callback that
     * the internal counter reached zero; a negative value throws.
     */
    public void decrement() {
        // The counter is lowered before the checks, so after the exception it stays negative.
        int counterVal = counter.decrementAndGet();
        // The callback fires only on reaching zero, not on every decrement.
        if (counterVal == 0) {
            // we've gone from non-zero to zero. That means we're idle now! Tell espresso.
            if (null != callback) {
                callback.onTransitionToIdle();
            }
        }

        if (counterVal < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }
}
