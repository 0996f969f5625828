package com.belritra.base.camera2;

import android.content.Context;

public class GalaxyS7Profile extends BaseModelProfile {
	GalaxyS7Profile(Context context, String model) {
		super(context, model);
	}

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
	 */
	@Override
	public boolean requiresPreviewRestart() {
		// Both "sm-g930f" and "sm-g930v" skip the restart. All other S7 family models restart.
		return !"sm-g930f".equals(modelName) && !"sm-g930v".equals(modelName);
	}
}
