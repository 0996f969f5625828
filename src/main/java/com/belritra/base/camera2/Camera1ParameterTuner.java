/*
 * Builds a CameraProfile from the options made by isCyanogenMod; each preview setup writes three
 * fixed parameters, exposure compensation floored at getMinExposure(), and a fixed FPS range.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

public class Camera1ParameterTuner extends CameraProfile {

    public Camera1ParameterTuner(Context ctx) {
        super(ctx, isCyanogenMod());
    }

    private static CameraOptions isCyanogenMod() {
        CameraOptions o = new CameraOptions();
        o.flashDisabled = false;
        o.useFocusAreas = true;
        o.useMeteringArea = false;
        o.minExposure = -1;
        return o;
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters parameters, float exposure) {
        parameters.set("sharpness", 0);
        parameters.set("mce", "disable");
        parameters.set("contrast", 0);

        // If getMinExposure() gives -1, a requested -2 becomes -1 while 0.5 passes unchanged.
        applyExposureCompensation(parameters, Math.max(getMinExposure(), exposure));
        applyPreviewFpsRange(parameters, 30000, false);
    }
}
