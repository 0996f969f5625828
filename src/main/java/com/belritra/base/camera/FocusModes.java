/*
 * Translates focus-mode strings of the legacy Camera API into native focus-capability flags and
 * narrows a mode list according to a CameraProfile.
 */
package com.belritra.base.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

import com.belritra.base.camera2.CameraProfile;
import com.belritra.recognition.Native;

import java.util.ArrayList;
import java.util.List;

public class FocusModes {

    /**
     * Both continuous modes map to the native AUTO flag and Camera's "auto" mode maps to MANUAL.
     * For example, [auto, continuous-picture] yields AUTO | MANUAL, and an empty list yields 0.
     */
    public static int toFocusFlags(List<String> modes) {
        int flags = 0;

        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) ||
            modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            flags |= Native.SC_CAMERA_FOCUS_MODE_AUTO_get();
        }

        if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            flags |= Native.SC_CAMERA_FOCUS_MODE_MANUAL_get();
        }

        if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            flags |= Native.SC_CAMERA_FOCUS_MODE_FIXED_get();
        }

        return flags;
    }

    public static List<String> filterModes(List<String> modes, CameraProfile profile) {
        // Works on a copy, so the caller's list is unchanged; continuous-video is always dropped.
        List<String> filtered = new ArrayList<>(modes);

        removeContinuousVideo(filtered);

        // don't consider continuous-picture if focus areas are used
        if (profile.useFocusAreas()) {
            removeContinuousPicture(filtered);
        }

        // remove the macro focus mode when metering areas are used
        if (profile.useMeteringArea()) {
            removeMacro(filtered);
        }

        return filtered;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void removeContinuousPicture(List<String> modes) {
        // List.remove(Object) drops only the first matching entry and does nothing when the mode
        // is absent.
        modes.remove(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    private static void removeContinuousVideo(List<String> modes) {
        modes.remove(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    private static void removeMacro(List<String> modes) {
        modes.remove(Camera.Parameters.FOCUS_MODE_MACRO);
    }
}
