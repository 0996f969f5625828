/*
 * A CameraProfile that keeps the model name for subclasses and floors the preview's exposure
 * compensation at the profile's minimum.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Profile of a known device model with continuous focus; subclasses read the model name.
 */
public class BaseModelProfile extends CameraProfile {
	protected final String modelName;

	BaseModelProfile(Context context, String model) {
		this(context, model, createBaseOptions());
	}

	/**
	 * Options are used as passed; only the two-argument path sets continuousFocus.
	 */
	BaseModelProfile(Context context, String model, CameraOptions options) {
		super(context, options);
		this.modelName = model;
	}

	protected static CameraOptions createBaseOptions() {
		CameraOptions options = new CameraOptions();
		options.continuousFocus = true;
		return options;
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
		// With a minimum of -4, a request of -6 becomes -4, while 2 stays 2.
		applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));
		applyPreviewFpsRange(cameraParameters, 30000, false);
	}
}
