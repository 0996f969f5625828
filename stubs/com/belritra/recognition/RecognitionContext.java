package com.belritra.recognition;

/**
 * Stand-in for the native recognition engine's context; there is no native context, so its
 * handle is 0.
 */
public class RecognitionContext {
    public long getHandle() {
        return 0;
    }
}
