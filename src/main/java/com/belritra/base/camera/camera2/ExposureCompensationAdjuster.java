/*
 * Sets Camera2 auto-exposure compensation from a requested bias. adjustExposure turns the bias
 * into a compensation step through RangeUtil.clampRatio, using the device's step size and range,
 * and writes it into the request through updateRequest. Its frame callbacks do nothing.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;
import android.util.Rational;

import com.belritra.base.camera.RangeUtil;

import java.nio.ByteBuffer;

/**
 * Applies a fixed exposure compensation for devices that ExposureController
 * does not support.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ExposureCompensationAdjuster implements ParameterListener {
    @Override
    public void onRequestSubmitted(CaptureRequest request, long frameTimeNanos) {
    }

    @Override
    public void onFrameResult(Camera2Controller controller, long arrivalTimeNanos, ByteBuffer planeY, int width, int height, TotalCaptureResult result) {
    }

    @Override
    public void adjustExposure(final Camera2Controller controller, final Float compensation) {
        // A null bias is treated as no compensation.
        final float target = compensation == null ? 0 : compensation.floatValue();
        controller.updateRequest(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder request) {
                CameraCharacteristics characteristics = controller.getCharacteristics();
                Range<Integer> exposureCompensationRange = characteristics.get((CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE));
                Rational aeStep = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                // A device that reports no compensation range or step leaves the request
                // unchanged.
                if (exposureCompensationRange == null || aeStep == null) return;

                // The rational step as a float, for example 1/3 becomes about 0.333.
                float stepSize = aeStep.floatValue();
                int constrainedStep = RangeUtil.clampRatio(target, stepSize, exposureCompensationRange.getLower(), exposureCompensationRange.getUpper());
                request.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, constrainedStep);
            }
        });

    }
}
