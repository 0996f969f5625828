/*
 * Profile used for Galaxy Core models. It applies the exposure compensation, then picks a preview
 * range with its own selector, which excludes ranges whose minimum is 16000 or more.
 */
package com.belritra.base.camera2;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/** 
 * Profile for Galaxy Core.
 */
public class LegacyFpsProfile extends CameraProfile {
    public LegacyFpsProfile(Context context) {
        super(context);
    }
    
    /**
     * allowBelowMinimum is not read. The chosen range is set with its own minimum and maximum.
     */
    protected static void applyLegacyFpsRange(Camera.Parameters parameters, int maximumFps, boolean allowBelowMinimum) {
        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
        // Check if API is available
        if (fpsRanges.size() == 0) { return; }
        
        int[] desiredFps = null;
        for (int[] range : fpsRanges) {
            // skip ranges whose minimum is 16 fps or more
            int l = 16000;
            
            // A range is kept when its maximum is within the cap, its minimum is under 16000, and
            // it beats the current pick by a higher maximum or, on a tie, a higher minimum. With
            // cap 30000, [15000,30000] beats [7000,30000], and [24000,30000] is skipped.
            if (range[1] <= maximumFps && 
                    range[0] < l && (desiredFps == null || 
                    (range[1] > desiredFps[1] || (range[1] == desiredFps[1] && range[0] > desiredFps[0])))) {
                desiredFps = range;
            }
        }
        
        if (desiredFps != null) {           
          parameters.setPreviewFpsRange(desiredFps[0], desiredFps[1]);
        }
    }

    @Override
    public void applyPreviewSettings(Camera.Parameters cameraParameters, float exposureCompensation) {
        applyExposureCompensation(cameraParameters, Math.max(getMinExposure(), exposureCompensation));
        applyLegacyFpsRange(cameraParameters, 30000, false);
    }
}
