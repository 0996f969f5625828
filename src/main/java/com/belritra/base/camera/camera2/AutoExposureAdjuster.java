/*
 * Drives manual Camera2 exposure from a histogram model fed with each frame. adjustExposure either
 * builds a HistogramExposure over the sensor ranges, capped at 100 ms and ISO 800, and switches
 * auto-exposure off, or falls back to auto-exposure when the device reports no ranges.
 * onFrameResult passes each frame's plane and reported exposure to the model, and writes new
 * values into the request when the model asks for a change. onRequestSubmitted then waits until a
 * submitted request carries exactly those values. The locked flag and lockedAtNanos make the two
 * take turns: the model is updated again only from frames arriving at or after that submission.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import com.belritra.base.camera.HistogramExposure;
import com.belritra.base.gl.ExposureHistory;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class AutoExposureAdjuster implements ParameterListener {
    private HistogramExposure exposureLock = null;
    private ExposureHistory exposureController;
    /**
     * True means the last requested values have been submitted; it starts true so the very first
     * frame can update the model. False means new values are still pending.
     */
    private boolean locked = true;
    /**
     * Frame time of the request that carried the last model values; -1 at the start, so every
     * frame passes the arrival check.
     */
    private long lockedAtNanos = -1;

    @Override
    public void onRequestSubmitted(CaptureRequest request, long frameTimeNanos) {
        if (exposureLock == null) return;
        if (locked) return;
        long exposureNs = request.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
        int iso = request.get(CaptureRequest.SENSOR_SENSITIVITY);
        // Both values must equal what the model asked for; a request still carrying older values
        // leaves locked false.
        if (exposureNs == exposureLock.getExposure() && iso == exposureLock.getGain()) {
            locked = true;
            lockedAtNanos = frameTimeNanos;
        }
    }

    @Override
    public void onFrameResult(Camera2Controller controller, final long arrivalTimeNanos,
                              final ByteBuffer plane, final int width, final int height,
                              TotalCaptureResult result) {
        if (exposureLock == null) return;

        final long exposure = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        final int iso = result.get(CaptureResult.SENSOR_SENSITIVITY);

        controller.applyRequestSettings(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder request) {
                // Frames that arrived before the request with the new values were captured with
                // older settings, so they are not fed to the model.
                if (locked && arrivalTimeNanos >= lockedAtNanos) {
                    if (exposureLock == null) return;

                    // When the model reports a change, the new exposure and gain go into the
                    // request, and locked is cleared until a submitted request shows them.
                    if (exposureLock.update(exposure, iso, width, height, plane)) {
                        request.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureLock.getExposure());
                        request.set(CaptureRequest.SENSOR_SENSITIVITY, exposureLock.getGain());
                        locked = false;
                    }
                }
            }
        });
    }

    @Override
    public void adjustExposure(final Camera2Controller controller, Float compensation) {
        controller.updateRequest(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder request) {

                // 100,000,000 ns is 100 ms. A sensor range of [13,000 ns, 2 s] becomes [13,000 ns,
                // 100 ms].
                Long maxAutoExposureNs = 100000000L;
                Range<Long> exposureTimeRange = controller.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                if (exposureTimeRange != null) {
                    exposureTimeRange = new Range<>(exposureTimeRange.getLower(),
                            Math.min(exposureTimeRange.getUpper(), maxAutoExposureNs)
                    );
                }
                Range<Integer> isoRange = controller.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                // For example, a sensor ISO range of [100, 3200] becomes [100, 800], while [100,
                // 400] stays unchanged.
                int maxISO = 800;
                if (isoRange != null) {
                    isoRange = new Range<>(isoRange.getLower(),
                            Math.min(maxISO, isoRange.getUpper())
                    );
                }

                // Each call builds a fresh model and history, so earlier exposure history is
                // discarded.
                if (isoRange != null && exposureTimeRange != null) {
                    exposureController = new ExposureHistory();
                    exposureLock = new HistogramExposure(exposureController, exposureTimeRange.getLower(), exposureTimeRange.getUpper(),
                            isoRange.getLower(), isoRange.getUpper());
                    request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
                    request.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureLock.getExposure());
                    request.set(CaptureRequest.SENSOR_SENSITIVITY, exposureLock.getGain());
                } else {
                    // The fallback keeps auto-exposure on at the lowest compensation the device
                    // allows, with a fixed 30 fps. If no model was created earlier, exposureLock
                    // stays null and both frame callbacks return immediately.
                    request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    int lowestCompensation = controller.getCharacteristics().get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getLower();
                    request.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, lowestCompensation);
                    request.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(30, 30));
                }
            }
        });
    }
}
