/*
 * Generic callback contract that delivers either a typed result or a failure status.
 */
package com.dratarel.modelmodule.images.interactors;

public interface Callback2<T>{
    void onSuccess(T result);
    void onFailure(ResponseStatus responseStatus);
}
