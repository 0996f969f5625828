/*
 * Camera profile with metering but no focus areas, exposure support on and zoom support off, which
 * sets sharpness to 0, keeps exposure at 0 or above and asks for a preview range ending at 30 fps.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

class SharpnessTuner extends CameraProfile {

    public SharpnessTuner(final Context context) {
        super(context, createSettings());
    }

    private static CameraOptions createSettings() {
        final CameraOptions settings = new CameraOptions();
        settings.flashDisabled = false;

        settings.useFocusAreas = false;
        settings.useMeteringArea = true;

        settings.supportsExposure = true;
        settings.minExposure = 0.0f;
        settings.supportsZoom = false;

        return settings;
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters params, float exposure) {
        // The key is written without reading any min or max sharpness bounds.
        params.set("sharpness", "0");
        applyExposureCompensation(params, Math.max(getMinExposure(),exposure));
        applyPreviewFpsRange(params, 30000, false);
    }
}
