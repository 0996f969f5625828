/*
 * Callback interface for per-frame notices, frame configuration (facing and size) and error
 * messages, each tied to a CameraController.
 */
package com.belritra.base.camera;

public interface CameraListener {

    void onFrame(CameraController controller);

    void onFrameConfigured(CameraController controller, CameraController.Facing facing, int width, int height);

    void onError(String message);
}
