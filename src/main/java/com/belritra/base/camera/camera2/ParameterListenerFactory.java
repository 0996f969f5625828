/*
 * Picks the exposure strategy for a camera: ExposureController when its static check accepts the
 * characteristics, otherwise ExposureCompensationAdjuster.
 */
package com.belritra.base.camera.camera2;

import android.hardware.camera2.CameraCharacteristics;

class ParameterListenerFactory {
    public static ParameterListener create(CameraCharacteristics characteristics) {
        if (ExposureController.supportsExposureCompensation(characteristics)) {
            return new ExposureController();
        } else {
            return new ExposureCompensationAdjuster();
        }
    }
}
