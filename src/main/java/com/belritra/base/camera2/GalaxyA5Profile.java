package com.belritra.base.camera2;

import android.content.Context;

/**
 * Profile for the Galaxy A5 series.
 */
public class GalaxyA5Profile extends BaseModelProfile {
	GalaxyA5Profile(Context context, String model) {
		super(context, model);
	}

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
	 */
	@Override
	public boolean requiresPreviewRestart() {
		// modelName is compared with the exact lowercase string, so only "sm-a530f" skips the
		// restart. Other A5 and A7 variants, such as "sm-a730f", restart.
		return !"sm-a530f".equals(modelName);
	}
}
