/*
 * Contract for submitting runnables, with an optional int priority, and for clearing them.
 */
package com.dratarel.modelmodule.executor;

public interface TaskExecutor {

    void submit(Runnable runnable);

    void clear();

    void submitWithPriority(Runnable runnable, int priority);
}
