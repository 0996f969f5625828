/*
 * Turns Camera2 capture results into per-frame metadata for the recognition layer and describes
 * preview buffers. buildCameraState derives a focus state from the autofocus state, lens state,
 * and requested versus reported focus distance. It then copies lens, sensor, flash and crop values
 * from the result and the camera characteristics into a FrameMetadata. toRecognitionImage
 * describes a frame of a given size as two planes laid out back to back in one buffer.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.os.Build;

import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameMetadata.FocusState;
import com.belritra.base.camera.resolution.PreviewSizeSelector;
import com.belritra.base.util.DisplayUtils;
import com.belritra.recognition.ImageDescription;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CaptureResultConverter {
    /**
     * Requested and reported distances closer than 0.05 count as matching: requested 2.0 against
     * reported 1.97 differs by 0.03 and counts as applied, while 1.9 does not.
     */
    private static final float TOLERATED_FOCUS_DISTANCE_DEVIATION = 0.05f;

    private static FocusState focusStateFrom(TotalCaptureResult result, float minimumFocusDistance) {
        Integer controlAfState = result.get(CaptureResult.CONTROL_AF_STATE);
        // A result without an autofocus state is reported as inactive.
        if (controlAfState == null) {
            return FocusState.INACTIVE;
        }
        CaptureRequest request = result.getRequest();
        switch (controlAfState) {
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                return FocusState.ACTIVE_SCAN;
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                return FocusState.FOCUSED_LOCKED;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                return FocusState.NOT_FOCUSED_LOCKED;
            // An inactive autofocus is examined further only in manual focus mode (AF mode off),
            // to tell whether the lens actually reached the requested distance.
            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                Integer controlAfMode = request.get(CaptureRequest.CONTROL_AF_MODE);
                Integer lensAfState = result.get(CaptureResult.LENS_STATE);
                Float lensFocusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                Float targetFocusDistance = request.get(CaptureRequest.LENS_FOCUS_DISTANCE);
                if (controlAfMode == null ||
                        lensAfState == null ||
                        lensFocusDistance == null ||
                        targetFocusDistance == null) {
                    // Without any one of these four values the device cannot confirm manual focus,
                    // so it is reported as unsupported.
                    return FocusState.MISSING_CAMERA_SUPPORT;
                }
                if (controlAfMode != CaptureResult.CONTROL_AF_MODE_OFF) {
                    return FocusState.INACTIVE;
                }

                // A lens that is still moving is reported as scanning, even in manual mode.
                if (lensAfState == CaptureResult.LENS_STATE_MOVING) {
                    return FocusState.ACTIVE_SCAN;
                }

                // A lens that is still but away from the target means the requested distance was
                // not honoured.
                if (Math.abs(targetFocusDistance - lensFocusDistance) < TOLERATED_FOCUS_DISTANCE_DEVIATION) {
                    return FocusState.FOCUS_DISTANCE_APPLIED;
                } else {
                    return FocusState.MISSING_CAMERA_SUPPORT;
                }
            default:
                return FocusState.INACTIVE;
        }
    }

    static FrameMetadata buildCameraState(Image image, Camera2Controller controller, TotalCaptureResult result) {
        FrameMetadata metadata = new FrameMetadata();

        Float minimumFocusDistance = controller.getCharacteristics().get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minimumFocusDistance == null) {
            // In Camera2 a minimum focus distance of 0 denotes a fixed-focus lens, so this default
            // treats a missing value that way.
            minimumFocusDistance = 0f;
        }
        FocusState focusState = focusStateFrom(result, minimumFocusDistance);
        metadata.setFocusState(focusState);

        // True only when the request's autofocus trigger is 1, the start trigger value.
        metadata.setFlashFired(result.getRequest().get(CaptureRequest.CONTROL_AF_TRIGGER) == 1);
        metadata.setFocusDistance(result.get(CaptureResult.LENS_APERTURE));

        Float reportedFocusDistance = null;
        // When the lens reached the requested distance within tolerance, the requested value is
        // stored instead of the measured one.
        if (focusState == FocusState.FOCUS_DISTANCE_APPLIED) {
            reportedFocusDistance = result.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE);
        } else {
            reportedFocusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
        }

        metadata.setZoomRatio(reportedFocusDistance);
        if (metadata.getZoomRatio() != null) {
            // The text describes the units of the stored focus distance: diopters when calibrated
            // or approximate, otherwise a raw range such as "UNCALIBRATED: 0.0 (farthest) - 10.0
            // (nearest)". Nothing is set when the device reports no calibration.
            Integer calibration = controller.getCharacteristics().get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION);
            if (calibration != null) {
                if (calibration == CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_CALIBRATED) {
                    metadata.setDeviceId("CALIBRATED: diopters (1/meter)");
                } else if (calibration == CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE) {
                    metadata.setDeviceId("APPROXIMATE: diopters (1/meter)");
                } else if (minimumFocusDistance != null) {
                    metadata.setDeviceId("UNCALIBRATED: 0.0 (farthest) - " + minimumFocusDistance + " (nearest)");
                }
            }
        }

        metadata.setFrameId(DisplayUtils.currentTimestamp());
        metadata.setSensitivity(result.get(CaptureResult.SENSOR_SENSITIVITY));
        Long exposureTimeNs = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // Converts nanoseconds to seconds, so 33,000,000 ns becomes 0.033; a missing value stays
        // null.
        metadata.setFocalLength(exposureTimeNs == null ? null : exposureTimeNs * 1.0e-9);
        Long rollingShutterSkew = result.get(CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW);
        // Rolling shutter skew, converted from nanoseconds to seconds the same way.
        metadata.setAperture(rollingShutterSkew == null ? null : rollingShutterSkew * 1.0e-9);
        Integer flashState = result.get(CaptureResult.FLASH_STATE);
        // Null when the flash state is missing; otherwise true only if the flash fired for this
        // frame.
        metadata.setAeLocked(flashState == null ? null : flashState == CaptureResult.FLASH_STATE_FIRED);
        // Active array width divided by crop width: a 4000-pixel array cropped to 2000 gives 2.0.
        metadata.setExposureBias(controller.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE).width()
                / (float) result.get(CaptureResult.SCALER_CROP_REGION).width());
        return metadata;
    }

    static ImageDescription toRecognitionImage(PreviewSizeSelector.Size2 size) {
        ImageDescription frame = new ImageDescription();
        frame.setWidth(size.width);
        frame.setHeight(size.height);
        // For 1280x720 the second plane starts at 921,600 bytes and the whole buffer is 1,843,200
        // bytes, both planes using rows of 1280 bytes.
        frame.setLayout(ImageDescription.IMAGE_LAYOUT_YPCRCB_8U);
        frame.setFirstPlaneRowBytes(size.width);
        frame.setFirstPlaneOffset(0);
        frame.setSecondPlaneRowBytes(size.width);
        frame.setSecondPlaneOffset(size.width * size.height);
        frame.setMemorySize(2 * size.width * size.height);
        return frame;
    }
}
