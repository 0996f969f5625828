package com.belritra.recognition;

/**
 * Stand-in for the native recognition engine's handle base class: holds a native handle that the
 * subclass frees.
 */
public abstract class NativeHandle {
    protected final long handle;

    protected NativeHandle(long handle) {
        this.handle = handle;
    }

    protected abstract void free(long handle);
}
