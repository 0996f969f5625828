/*
 * Camera profile whose options carry one extra flag: each preview setup keeps exposure at the
 * profile minimum or above, sets sharpness to 0 where the bounds allow it, and then uses the
 * maximum-fps helper when the flag is on or the range helper when it is off.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

class SharpnessFixTuner extends CameraProfile {

    public static class Options2 extends CameraOptions {
        public boolean enableSharpnessFix = false;
    }

    private boolean sharpnessFixEnabled;

    SharpnessFixTuner(Context context, Options2 settings) {
        super(context, settings);
        sharpnessFixEnabled = settings.enableSharpnessFix;
    }

    /**
     * Returns null for an absent or non-numeric value, so a malformed bound counts as unknown
     * instead of throwing.
     */
    private Integer parseInteger(String value) {
        if (value == null) return null;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void fixSharpness(Camera.Parameters params) {
        Integer minValue = parseInteger(params.get("min-sharpness"));
        Integer maxValue = parseInteger(params.get("max-sharpness"));

        // Sharpness is set to 0 unless both bounds parse and exclude zero; for example bounds of 1
        // to 6 are left alone, while -2 to 2 or a missing bound get 0.
        if (minValue != null && maxValue != null) {
            // zero lies outside the supported range, leave the sharpness untouched
            if (minValue > 0 || maxValue < 0) return;
        }

        params.set("sharpness", "0");
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters params, float exposure) {
        applyExposureCompensation(params, Math.max(getMinExposure(),exposure));
        fixSharpness(params);
        if (this.sharpnessFixEnabled) {
            applyMaxPreviewFps(params, 30000);
        } else {
            applyPreviewFpsRange(params, 30000, false);
        }
    }

}
