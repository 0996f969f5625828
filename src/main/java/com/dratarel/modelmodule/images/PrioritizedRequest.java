/*
 * Runnable named by a string key that carries an int priority, a cancelled flag and a callback.
 * PriorityTaskExecutor reads the priority for queue order, the key for pending tracking and the
 * flag to skip tracking.
 */
package com.dratarel.modelmodule.images;

import com.dratarel.modelmodule.images.interactors.Callback2;

public class PrioritizedRequest<T> implements Runnable {

    int priority;
    boolean cancelled;
    String key;
    private Callback2<T> request;

    public PrioritizedRequest(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void run() {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRequest(Callback2<T> request) {
        this.request = request;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Callback2<T> getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object o) {
        // Two requests are equal when their keys are equal. The argument is cast without a type
        // check.
        return this.getKey().equals(((PrioritizedRequest) o).getKey());
    }
}
