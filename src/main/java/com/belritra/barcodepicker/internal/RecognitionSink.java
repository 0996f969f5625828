package com.belritra.barcodepicker.internal;

/**
 * Receives what a recognition module finds.
 */
public interface RecognitionSink {
}
