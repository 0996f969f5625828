package com.belritra.barcodepicker.internal;

/**
 * A recognition mode that is handed the camera frames.
 */
public interface RecognitionModule {
    interface Frame {
    }

    interface Listener {
    }

    void processFrame(Frame frame, int timestamp);
}
