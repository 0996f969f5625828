/*
 * Shared singleton thread pool whose queue orders tasks by priority, so higher-priority requests
 * run first. Next to the pool it keeps a map of pending requests by key, in insertion order.
 * enqueue records a request and submits it, onTaskFinished drops its key, markLastTaskFailed sets
 * a static flag that makes the next enqueue discard every pending entry, and retryFirst resubmits
 * the oldest pending request. All reads and writes of the map and the flag hold the map's monitor.
 */
package com.dratarel.modelmodule.executor;

import android.support.annotation.NonNull;

import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.wsmodule.core.Log;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityTaskExecutor extends ThreadPoolExecutor {

    private static final String LOG_TAG = "ThreadPoolPriorityExecutor";

    /**
     * Core and max size are both the processor count, for example 4 threads on a 4-core device.
     * With an unbounded queue the pool never grows past the core size.
     */
    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE;
    private static final int KEEP_ALIVE_TIME = 10;

    /**
     * Set by markLastTaskFailed, cleared by onTaskFinished and read by enqueue, always while
     * holding the pendingTasks monitor.
     */
    private static boolean sLastTaskFailed = false;
    private final static PriorityTaskExecutor instance = new PriorityTaskExecutor();
    /**
     * Insertion order is kept, so the first key is the oldest pending request, which is the one
     * retryFirst resends.
     */
    private final LinkedHashMap<String, PrioritizedRequest> pendingTasks = new LinkedHashMap<>();

    public static PriorityTaskExecutor getInstance() {
        return instance;
    }

    private PriorityTaskExecutor() {
        super(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new TaskComparator()));
    }

    /**
     * as we are using newTaskFor to give PriorityFutureTask priority to the Runnable we need to submit PrioritizedRequest only
     */
    public void enqueue(PrioritizedRequest imageRequest) {
        synchronized (pendingTasks) {
            // After a failure, the next non-cancelled request wipes every pending entry before it
            // is added. The flag stays set until some task calls onTaskFinished.
            if (sLastTaskFailed && !imageRequest.isCancelled() && pendingTasks != null) {
                pendingTasks.clear();
            }
            // Cancelled requests are not tracked but are still submitted below. With a duplicate
            // key the first entry stays in the map, yet the new request is submitted again.
            if (!imageRequest.isCancelled() && pendingTasks.get(imageRequest.getKey()) == null) {
                pendingTasks.put(imageRequest.getKey(), imageRequest);
            }
            Log.i(LOG_TAG, "Runnable submitted -> " + imageRequest.getKey());
            // submit wraps the request through newTaskFor, which casts it to PrioritizedRequest.
            this.submit(imageRequest);
        }
    }

    public void onTaskFinished(String key) {
        synchronized (pendingTasks) {
            // Any finished task clears the failure flag, whatever key it reports.
            sLastTaskFailed = false;
            if (pendingTasks == null)
                return;
            pendingTasks.remove(key);
        }
    }

    public void markLastTaskFailed() {
        synchronized (pendingTasks) {
            sLastTaskFailed = true;
        }
    }

    public boolean isPending(String key) {
        synchronized (pendingTasks) {
            if (pendingTasks == null) {
                return false;
            }
            if (pendingTasks.containsKey(key)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Calls enqueue while already holding the same monitor, which works because Java monitors are
     * reentrant. If the failure flag is still set, enqueue first clears the map and then puts this
     * request back, so afterwards only this key is pending.
     */
    public void retryFirst() {
        synchronized (pendingTasks) {
            if (pendingTasks == null)
                return;
            Set<String> keys = pendingTasks.keySet();
            if (keys.size() > 0) {
                String first = keys.iterator().next();
                PrioritizedRequest imageRequest = pendingTasks.get(first);
                if (imageRequest != null) {
                    this.enqueue(imageRequest);
                }
            }
        }
    }

    public void clearPending() {
        synchronized (pendingTasks) {
            if (pendingTasks == null)
                return;
            pendingTasks.clear();
        }
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // The cast fails with ClassCastException for any Runnable that is not a
        // PrioritizedRequest.
        final PrioritizedRequest imageRequest = (PrioritizedRequest) runnable;
        Log.i(LOG_TAG, "newTaskFor : " + imageRequest.getKey() + " with priority :  " + imageRequest.getPriority());
        return new PriorityFutureTask<T>(runnable, value);
    }

    /**
     * Future task that keeps the priority of its request, so that higher priorities run first.
     */
    final static class PriorityFutureTask<T> extends FutureTask<T>
            implements Comparable {

        private final int priority;

        /**
         * The priority is copied at construction, so calling setPriority on the request later does
         * not reorder a task that is already queued.
         */
        public PriorityFutureTask(final Runnable runnable, final T result) {
            super(runnable, result);
            this.priority = ((PrioritizedRequest) runnable).getPriority();
        }

        @Override
        public int compareTo(@NonNull final Object other) {
            return comparePriority((PriorityFutureTask<T>) other);
        }

        /**
         * Returns -1 when this task has the higher priority. PriorityBlockingQueue hands out the
         * smallest element first, so the highest priority runs first. Example: this 5, other 2
         * gives 2 - 5 = -3, so the result is -1 and this task goes first. Equal priorities give 0,
         * and their relative order is left to the queue.
         */
        public int comparePriority(@NonNull final PriorityFutureTask<T> other) {
            long comparePriorities = other.priority - this.priority;
            if (0 == comparePriorities) {
                return 0;
            }
            if (0 > comparePriorities) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * Casts both elements to PriorityFutureTask, which matches what newTaskFor creates.
     */
    static class TaskComparator implements Comparator {
        public int compare(Object a, Object b) {
            return compareTasks((Runnable) a, (Runnable) b);
        }

        public int compareTasks(Runnable x, Runnable y) {
            return ((PriorityFutureTask) x).comparePriority((PriorityFutureTask) y);
        }
    }

}
