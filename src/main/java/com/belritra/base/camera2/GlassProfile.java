/*
 * Camera profile created for glass model names. It forces preview sizes to landscape, selects
 * sizes through an aspect-based selector, and sets frame rate and exposure according to the exact
 * stored model name.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

import com.belritra.base.camera.resolution.AspectSizeSelector;
import com.belritra.base.camera.resolution.PreviewSizeSelector;

public class GlassProfile extends CameraProfile {
	private final String modelName;

	public GlassProfile(Context context, String modelName) {
		super(context);
		this.modelName = modelName;
	}

	@Override
	public PreviewSize createPreviewSize(int width, int height) {
		// Always use the landscape orientation.
		int landscapeWidth = Math.max(width, height);
		int landscapeHeight = Math.min(width,  height);
		
		// For 720x1280 the result is 1280x720.
		return new PreviewSize(landscapeWidth, landscapeHeight);
	}

	@Override
	public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
		// glass1 gets a fixed 30000–30000 range set directly, without consulting the supported
		// list; other models go through applyPreviewFpsRange.
		if ("glass1".equals(modelName)) {
			cameraParameters.setPreviewFpsRange(30000, 30000);
		} else {
			applyPreviewFpsRange(cameraParameters, 30000, false);
		}

		float ev = Math.max(getMinExposure(), exposureCompensation);

        // For glass 2 (oem), both the requested value and the minimum are ignored and -1.5 is
        // passed instead.
        if ("glass 2 (oem)".equals(modelName)) {
			applyExposureCompensation(cameraParameters, -1.5f);
		} else {
            applyExposureCompensation(cameraParameters, ev);
        }
	}

	@Override
	public PreviewSizeSelector createPreviewRenderer() {
		return new AspectSizeSelector();
	}
}
