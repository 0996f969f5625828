/*
 * Hands a Runnable off to be run somewhere else, for example on the main thread by
 * MainThreadPoster.
 */
package com.dratarel.modelmodule.executor;

public interface RunnablePoster {

    void post(Runnable runnable);
}
