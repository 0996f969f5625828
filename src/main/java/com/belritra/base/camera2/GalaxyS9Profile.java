package com.belritra.base.camera2;

import android.content.Context;

public class GalaxyS9Profile extends BaseModelProfile {
	GalaxyS9Profile(Context context, String normalizeModel) {
		super(context, normalizeModel);
	}

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
     */
	@Override
	public boolean requiresPreviewRestart() {
		// Only the exact model "sm-g965f" skips the restart. Every other S9 model restarts.
		return !"sm-g965f".equals(modelName);
	}
}
