/*
 * Contract for a camera preview device: it binds a Camera1 camera, exposes its view, takes a
 * transform matrix and host settings, and starts preview; CameraDeviceListener receives open and
 * size-change callbacks.
 */
package com.belritra.base.camera;

import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.View;

import com.belritra.barcodepicker.PickerHost;

import java.io.IOException;

public interface CameraDevice2 {

    public interface CameraDeviceListener {
        void onCameraOpened(CameraDevice2 cameraDevice2);

        void onSizeChanged(CameraDevice2 cameraDevice2, int width, int height);

        void onSurfaceSizeChanged(CameraDevice2 cameraDevice2, int width, int height);
    }

    void bindCamera(Camera camera) throws IOException;

    View getView();

    void setTransform(Matrix matrix);

    void applySettings(PickerHost host);

    void startPreview();
}
