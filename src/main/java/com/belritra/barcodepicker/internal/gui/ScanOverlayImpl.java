package com.belritra.barcodepicker.internal.gui;

/**
 * The scan overlay's states, which the viewfinders colour.
 */
public class ScanOverlayImpl {
    public enum ScanState {
        DEFAULT,
        RECOGNIZED
    }
}
