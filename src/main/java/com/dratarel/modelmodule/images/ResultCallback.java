package com.dratarel.modelmodule.images;

/**
* Marker interface for result callbacks
*/
public interface ResultCallback<T> {}
