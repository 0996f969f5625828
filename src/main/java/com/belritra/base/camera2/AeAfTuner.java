/*
 * Camera profile that turns on focus and metering areas with a caller-given minimum exposure; each
 * preview setup writes several vendor string parameters, applies that minimum as exposure
 * compensation and asks for a preview range topping out at 30 fps (30000, in thousandths of a
 * frame per second).
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

public class AeAfTuner extends CameraProfile {

	AeAfTuner(final Context context, final int minExposure) {
		super(context, createSettings(minExposure));
	}

	private static CameraOptions createSettings(final int minExposure) {
		final CameraOptions settings = new CameraOptions();
		settings.flashDisabled = false;

		settings.useFocusAreas = true;
		settings.useMeteringArea = true;

		settings.minExposure = minExposure;
		settings.supportsExposure = false;

		return settings;
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters params, float exposure) {
		params.set("slow_ae", "off");
		params.set("sw-vdis", "off");
		params.set("dynamic-range-control", "on");
		params.set("phase-af", "on");
		applyExposureCompensation(params, getMinExposure());
		applyPreviewFpsRange(params, 30000, true);
	}
}
