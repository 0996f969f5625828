package com.belritra.base.camera.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;

import com.belritra.base.camera.resolution.PreviewSizeSelector.Size2;

/**
 * In the code shown, all callbacks are made on the controller's camera thread. An image passed to
 * onFrame is not closed by the controller; the receiver must close it to return the buffer,
 * because the reader holds only two.
 */
public interface CameraCallbacks {
    /**
     * A callback to notify the listener that the controller has changed status.
     *
     * @param status  code describing the new status
     * @param message appropriate message describing the status in more detail
     */
    void onStatusChanged(int status, String message);

    /**
     * Callback for notifying the user that an image has been acquired and is entering processing
     * (aka the shutter has presumably opened).
     */
    void onCaptureStarted(CaptureRequest request, long timestamp);


    /**
     * Callback to notify a data consuming module that a new frame has been captured and is available.
     *
     * @param img    the captured frame (contains image data as well as meta information like time
     *               stamps, dimensions etc.)
     * @param result the meta information about capturing the image (specifics of the camera
     *               hardware used, time stamps, etc.)
     */
    void onFrame(Image img, TotalCaptureResult result);

    /**
     * Callback that informs about the fact that the resolution has changed. Note that this
     * usually coincides with just after {@link #onSessionReady()} has been called.
     */
    void onResolutionChosen(Size2 res);

    /**
     * This callback informs about the camera having been closed.
     */
    void onCameraClosed();

    /**
     * This call lets the listener know that a critical error occurred.
     *
     * @param error       The error code describing the encountered major problem
     * @param description Additional information as to what caused the error
     */
    void onCameraError(int error, String description);

    /**
     * Called once the capture session has been configured.
     */
    void onSessionReady();
}
