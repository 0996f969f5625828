package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

/**
 * Profile that limits the preview frame rate to 30 fps.
 */
public class MarshmallowFpsProfile extends CameraProfile {
	MarshmallowFpsProfile(Context context) {
		super(context);
	}

	/**
	 * Sets the exposure and the FPS; Marshmallow+ uses the maximum preview FPS.
	 */
	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
        applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));

        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23, ties on the 30 fps maximum take the lowest minimum. Earlier versions
            // take the highest minimum.
            applyMaxPreviewFps(cameraParameters, 30000);
        } else {
            applyPreviewFpsRange(cameraParameters, 30000, false);
        }
	}
}
