/*
 * Raises the requested exposure compensation to at least the profile minimum, then caps the
 * preview rate at 30000 (fps times 1000), choosing a range selector by API level.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

/**
 * Simple classical camera FPS adjustment with a 30 fps target.
 */
class ClassicFpsProfile extends CameraProfile {
	ClassicFpsProfile(Context context) {
		super(context);
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
        applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));

        // For ranges [15000,30000] and [30000,30000], API 23+ picks [15000,30000] (lower minimum
        // on a tie); older levels pick [30000,30000].
        if (Build.VERSION.SDK_INT >= 23) {
            applyMaxPreviewFps(cameraParameters, 30000);
        } else {
            applyPreviewFpsRange(cameraParameters, 30000, false);
        }
	}
}
