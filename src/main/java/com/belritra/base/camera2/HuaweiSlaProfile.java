/*
 * Profile for the three sla models recognised by isHuaweiSlaModel. It enables focus areas and only
 * adjusts the preview frame rate.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Profile for Huawei SLA.
 */
public class HuaweiSlaProfile extends CameraProfile {
	public HuaweiSlaProfile(Context context) {
		super(context, createOptions());
	}

	public static boolean isHuaweiSlaModel(String model) {
		return "sla-l02".equals(model) || "sla-l03".equals(model) || "sla-l22".equals(model);
	}

	private static CameraOptions createOptions() {
		final CameraOptions options = new CameraOptions();

		options.useFocusAreas = true;

		return options;
	}
	
	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
	    // No exposure compensation is applied here. The range with the highest maximum up to 30000
	    // is chosen, with the lower minimum on ties.
	    applyMaxPreviewFps(cameraParameters, 30000);
	}

}
