package com.belritra.base.camera2;

import android.content.Context;

/**
 * Profile for the Galaxy Note 8 series.
 */
public class GalaxyNote8Profile extends BaseModelProfile {
	GalaxyNote8Profile(Context context, String model) {
		super(context, model);
	}

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
	 */
	@Override
	public boolean requiresPreviewRestart() {
		// Only the exact model "sm-n950f" skips the restart. Every other Note 8 variant restarts.
		return !"sm-n950f".equals(modelName);
	}
}
