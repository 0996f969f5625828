/*
 * Implements RunnablePoster with a Handler bound to the main Looper, so each posted runnable runs
 * later on the main thread.
 */
package com.dratarel.modelmodule.executor;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster implements RunnablePoster {

    private Handler handler;

    public MainThreadPoster() {
        // Binding to the main Looper lets this poster be created on any thread and still deliver
        // to the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
