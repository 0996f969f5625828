package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

/**
 * Profile for Galaxy J3 (2016/2017).
 */
public class DefaultFpsProfile extends CameraProfile {
	DefaultFpsProfile(Context context) {
		super(context);
	}

	/**
	 * Sets the exposure and limits the preview frame rate to 30 fps.
	 */
	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
        applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));

		// From API 23, ties on the maximum take the lower minimum. Before API 23 they take the
		// higher minimum.
		if (Build.VERSION.SDK_INT >= 23) {
		    applyMaxPreviewFps(cameraParameters, 30000);
        } else {
			applyPreviewFpsRange(cameraParameters, 30000, false);
		}
	}
}
