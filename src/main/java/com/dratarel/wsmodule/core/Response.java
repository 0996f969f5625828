package com.dratarel.wsmodule.core;

/**
 * Receives the outcome of a remote operation on the main thread.
 */
public interface Response<T> {
    void onFinished(ServiceResult<T> result);
}
