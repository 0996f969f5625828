/*
 * Camera profile with focus and metering areas that raises any negative requested exposure to 0
 * and asks for a preview range ending at 30 fps.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

public class PreviewTuner extends CameraProfile {

    PreviewTuner(final Context context) {
        super(context, createSettings());
    }

    private static CameraOptions createSettings() {
        final CameraOptions settings = new CameraOptions();
        settings.flashDisabled = false;

        settings.useFocusAreas = true;
        settings.useMeteringArea = true;

        settings.minExposure = 0.0f;

        return settings;
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters params, float exposure) {
        // Example: a requested -1.5 becomes 0, while 0.7 passes through unchanged.
        applyExposureCompensation(params, Math.max(getMinExposure(),exposure));
        applyPreviewFpsRange(params, 30000, false);
    }
}
