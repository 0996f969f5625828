package com.belritra.base.camera2;

import android.content.Context;
import android.os.Build;

/**
 * Profile for the Galaxy S8 series. The preview is always restarted after
 * the camera parameters have changed.
 */
public class GalaxyS8Profile extends BaseModelProfile {
    GalaxyS8Profile(Context context, String model) {
        super(context, model, createOptions());
    }

	protected static CameraOptions createOptions() {
		CameraOptions options = BaseModelProfile.createBaseOptions();
		options.continuousFocus = false;
        // This reads Build.MODEL of the running device, not the model passed in. An S8 Plus
        // ("sm-g955...") therefore gets no exposure control.
        options.supportsExposure = !CameraProfile.isGalaxyS8PlusModel(CameraProfile.normalizeModel(Build.MODEL));
		return options;
    }

	/**
	 * Returns true if the preview has to be restarted after the camera paramters have changed.
	 */
	@Override
	public boolean requiresPreviewRestart() { return true; }
}
