/*
 * Contract for exposure strategies on a Camera2 controller. Each strategy is told when a capture
 * request is submitted along with its frame time, is given each frame's result and image plane,
 * and is asked to set up exposure for a bias.
 */
package com.belritra.base.camera.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.nio.ByteBuffer;

public interface ParameterListener {
    void onRequestSubmitted(CaptureRequest request, long frameTimeNanos);

    void onFrameResult(Camera2Controller controller, long arrivalTimeNanos, ByteBuffer planeY, int width, int height, TotalCaptureResult result);

    void adjustExposure(Camera2Controller controller, Float bias);
}
