/*
 * Profile selected for sm-t320 models. It writes raw sharpness, mce and contrast parameter keys
 * before setting exposure and frame rate.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Profile that turns off sharpness, contrast and MCE processing.
 */
public class SharpnessProfile extends CameraProfile {
	public SharpnessProfile(Context context) {
		super(context, createOptions());
	}
	
	private static CameraOptions createOptions() {
	    final CameraOptions options = new CameraOptions();
	    
	    options.flashDisabled = false;
	    options.useFocusAreas = true;
	    options.useMeteringArea = false;
	    // With this minimum, a requested compensation below -1.0 is raised, e.g. -2.0 becomes
	    // -1.0.
	    options.minExposure = -1.0f;
	    
	    return options;
	}
	
	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
		cameraParameters.set("sharpness", 0);
		cameraParameters.set("mce", "disable");
		cameraParameters.set("contrast", 0);
		applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));
		
    // Picks the highest maximum up to 30000, taking the higher minimum on ties.
    applyPreviewFpsRange(cameraParameters, 30000, false);	
	}
	
}
