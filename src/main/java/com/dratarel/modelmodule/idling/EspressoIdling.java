package com.dratarel.modelmodule.idling;

import android.support.test.espresso.IdlingResource;

/**
 * EspressoIdling a helper class to manage idling resources for various espresso tests
 *
 */
public class EspressoIdling {
    private static final String RESOURCE = "GLOBAL";

    /**
     * One counter shared by all tests; each increment needs exactly one matching decrement, or
     * Espresso never sees idle.
     */
    private static IdlingCounter mCountingIdlingResource =
            new IdlingCounter(RESOURCE);

    public static void increment() {
        mCountingIdlingResource.increment();
    }

    public static void decrement() {
        mCountingIdlingResource.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return mCountingIdlingResource;
    }
}
