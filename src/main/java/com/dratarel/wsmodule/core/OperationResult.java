package com.dratarel.wsmodule.core;

/**
 * What a background call hands to the main thread: the processed result, a ServiceError or null.
 */
class OperationResult<T> {
    Object Result;
}
