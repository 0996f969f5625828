package com.dratarel.wsmodule.remote;

/**
 * Receives a value found in the background (such as an endpoint URL) on the main thread.
 */
public interface TaskCallback {
    void onResult(Object result);
}
