package com.belritra.barcodepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.widget.FrameLayout;

import com.belritra.barcodepicker.internal.gui.viewfinder.RoundedRectViewfinder;
import com.belritra.barcodepicker.internal.gui.viewfinder.Viewfinder;
import com.belritra.base.camera.CameraController;
import com.belritra.base.camera.CameraDevice2;
import com.belritra.base.camera.FrameListener;
import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameSource;
import com.belritra.base.camera2.CameraProfile;
import com.belritra.recognition.Native;

/**
 * The barcode picker: a view that shows the camera preview of this device's profile with the
 * viewfinder drawn over it, and drives the camera. Each frame goes through the recognition engine
 * and back to the camera; a code recognised in it is reported to the OnCodeListener on the main
 * thread, once while the following frames show it too.
 */
public class PickerHost extends FrameLayout implements FrameListener, CameraDevice2.CameraDeviceListener {
    private final CameraController camera;
    private final CameraDevice2 preview;
    private final Viewfinder viewfinder;
    private OnCodeListener listener;
    /** the code recognised in the last frame, null if none */
    private String lastCode;

    public interface OnCodeListener {
        void onCode(String code);
    }

    public PickerHost(Context context) {
        super(context);
        CameraProfile profile = CameraProfile.createForModel(context, Build.MODEL);
        profile.onAttach(this);
        camera = CameraController.createCamera(context, this, profile);
        camera.configure(profile, this);
        // The whole preview is shown, uncropped.
        camera.setPreviewRect(new RectF(0, 0, 1, 1));
        preview = CameraController.createDevice(context, this, profile, this);
        addView(preview.getView());
        viewfinder = new RoundedRectViewfinder(context, false, profile.useTextureView() ? 0 : 3);
    }

    /**
     * No property is set on this picker; -1 leaves each choice to the camera profile.
     */
    public int getIntProperty(String key) {
        return -1;
    }

    public void setOnCodeListener(OnCodeListener listener) {
        this.listener = listener;
    }

    public void startScanning() {
        camera.attachDevice(preview);
        camera.start(getContext());
    }

    /**
     * Switches the torch off, stops the preview (the controller's resume) and frees the camera.
     */
    public void stopScanning() {
        switchTorchOn(false);
        camera.resume();
        camera.release();
    }

    public void switchTorchOn(boolean on) {
        camera.setState(on ? CameraController.TORCH_ON : CameraController.TORCH_OFF);
    }

    @Override
    public void onFrame(FrameSource frameSource, FrameMetadata metadata) {
        final String code = Native.sc_recognize_code(frameSource.getFrameData().data, frameSource.getWidth(), frameSource.getHeight());
        frameSource.release();
        if (code != null && !code.equals(lastCode)) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onCode(code);
                }
            });
        }
        lastCode = code;
    }

    @Override
    public void onCameraOpened(CameraDevice2 device) {
    }

    @Override
    public void onSizeChanged(CameraDevice2 device, int width, int height) {
        camera.prepare(getContext());
    }

    @Override
    public void onSurfaceSizeChanged(CameraDevice2 device, int width, int height) {
        camera.attachDevice(device);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewfinder.setViewSize(width, height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        viewfinder.draw(canvas);
    }
}
