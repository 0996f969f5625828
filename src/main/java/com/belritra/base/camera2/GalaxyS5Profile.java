/*
 * A CameraProfile built through the single-argument constructor, with the same preview settings as
 * BaseModelProfile.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Profile for the Galaxy S5 family.
 */
public class GalaxyS5Profile extends CameraProfile {
	GalaxyS5Profile(Context context) {
		super(context);
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
		// Exposure compensation is floored at the minimum, not capped above.
		applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));
		applyPreviewFpsRange(cameraParameters, 30000, false);
	}
}
