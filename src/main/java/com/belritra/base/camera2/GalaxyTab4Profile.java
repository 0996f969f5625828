/*
 * Uses the single-argument CameraProfile constructor and sets up the preview exactly as
 * GalaxyS5Profile does.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Profile for the Galaxy Tab 4.
 */
public class GalaxyTab4Profile extends CameraProfile {
	GalaxyTab4Profile(Context context) {
		super(context);
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
		// A request below getMinExposure() is raised to it; higher values pass unchanged.
		applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));
		applyPreviewFpsRange(cameraParameters, 30000, false);
	}
}
