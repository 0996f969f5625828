package com.belritra.base.camera2;

import android.content.Context;

/**
 * Profile for the Galaxy S6 Edge series.
 */
public class GalaxyS6EdgeProfile extends BaseModelProfile {
	GalaxyS6EdgeProfile(Context context, String model) {
		// This uses plain CameraOptions defaults rather than BaseModelProfile.createBaseOptions.
		super(context, model, new CameraOptions());
	}

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
	 */
	@Override
	public boolean requiresPreviewRestart() {
		// Only the exact model "sm-g925f" skips the restart. Other S6 Edge variants restart.
		return !"sm-g925f".equals(modelName);
	}
}
