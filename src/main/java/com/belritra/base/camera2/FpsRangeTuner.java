/*
 * Camera profile that keeps exposure compensation at -1 or above and looks for a wide frame-rate
 * range ending at 30 fps, searching the supported ranges in two passes before it falls back to the
 * shared helper.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

public class FpsRangeTuner extends CameraProfile {

    FpsRangeTuner(final Context context) {
        super(context, createSettings());
    }

    private static CameraOptions createSettings() {
        final CameraOptions settings = new CameraOptions();
        settings.flashDisabled = false;

        settings.useFocusAreas = true;
        settings.useMeteringArea = false;

        settings.minExposure = -1f;

        return settings;
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters params, float exposure) {
        applyExposureCompensation(params, Math.max(getMinExposure(),exposure));

        // Range values are frames per second times 1000, so 7000 to 30000 means 7 to 30 fps; an
        // exact match is applied and ends the method.
        for (int[] fpsRange : params.getSupportedPreviewFpsRange()) {
            if (fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] == 7000
                    && fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] == 30000) {
                params.setPreviewFpsRange(7000, 30000);
                return;
            }
        }
        // otherwise pick the range with the lowest minimum that still reaches 30 fps
        int targetFpsMax = 30000;
        int[] bestMatch = null;
        int bestMatchMin = 30000;
        // Example: the ranges 15000-30000, 10000-30000 and 30000-30000 give 10000-30000, and
        // because the minimum must lie strictly below 30000, a fixed 30000-30000 range never
        // matches here.
        for (int[] fpsRange : params.getSupportedPreviewFpsRange()) {
            if (fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] < bestMatchMin
                    && fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] == targetFpsMax) {
                bestMatch = fpsRange;
                bestMatchMin = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            }
        }
        if (bestMatch != null) {
            params.setPreviewFpsRange(bestMatch[0], bestMatch[1]);
        } else {
            // Reached only when no supported range has a maximum of exactly 30000 together with a
            // lower minimum.
            applyPreviewFpsRange(params, 30000, false);
        }
    }
}
