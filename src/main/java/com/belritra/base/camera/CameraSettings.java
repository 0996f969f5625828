package com.belritra.base.camera;

/**
 * Torch settings of a camera controller: when flicker is on, a switched-on torch pulses, on for
 * flickerOnDuration ms and off for flickerOffDuration ms. The static members are the fixed
 * defaults of the Camera2 path.
 */
public class CameraSettings {
    public boolean flickerEnabled = false;
    public int flickerOnDuration = 100;
    public int flickerOffDuration = 50;

    public static float getDefaultZoom() {
        return 0f;
    }

    public static boolean supportsFocusArea() {
        return true;
    }

    public static boolean isLegacyDevice() {
        return false;
    }

    public CameraSettings copy() {
        CameraSettings copy = new CameraSettings();
        copy.flickerEnabled = flickerEnabled;
        copy.flickerOnDuration = flickerOnDuration;
        copy.flickerOffDuration = flickerOffDuration;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraSettings)) {
            return false;
        }
        CameraSettings other = (CameraSettings) obj;
        return flickerEnabled == other.flickerEnabled && flickerOnDuration == other.flickerOnDuration
                && flickerOffDuration == other.flickerOffDuration;
    }
}
