/*
 * Wraps a TextureView as the preview target for the legacy Camera API. The constructor creates the
 * view, registers a surface listener that forwards surface events to a CameraDeviceListener, and
 * reads the mirror setting from the picker host. bindCamera gives the view's SurfaceTexture to a
 * Camera and starts its preview. setTransform applies a matrix on the view's UI thread, flipping
 * it first when vertical mirroring is on. The view is mostly reached through a weak reference, so
 * those operations do nothing once it has been collected.
 */
package com.belritra.base.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.TextureView;
import android.view.View;

import com.belritra.barcodepicker.PickerHost;

import java.io.IOException;
import java.lang.ref.WeakReference;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureViewPreview implements CameraDevice2 {
    /**
     * getView, setTransform and bindCamera read the view only through this reference, so once the
     * view is collected they return null or skip their work.
     */
    WeakReference<TextureView> viewRef;
    CameraDevice2.CameraDeviceListener callback;
    private boolean mirrorVertically = false;
    private TextureView textureView;

    /**
     * Registered on the view in the constructor, so every surface event is forwarded to callback
     * with this preview as the source.
     */
    TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                              int height) {
            callback.onSurfaceSizeChanged(TextureViewPreview.this, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            callback.onCameraOpened(TextureViewPreview.this);
            // Returning true tells the TextureView to release the SurfaceTexture itself once this
            // callback returns.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                int width, int height) {
            callback.onSizeChanged(TextureViewPreview.this, width, height);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    public TextureViewPreview(Context context, PickerHost picker, CameraDeviceListener callback) {
        TextureView view = new TextureView(context);
        viewRef = new WeakReference<>(view);
        this.textureView = view;

        view.setSurfaceTextureListener(listener);
        this.callback = callback;

        // Needs a non-null picker, since applySettings reads a property from it immediately.
        applySettings(picker);
    }

    @Override
    public View getView() {
        return getTextureView();
    }

    @Override
    public void setTransform(final Matrix matrix) {

        final TextureView view = viewRef.get();
        if (view != null) {

            if (matrix != null) {
                // The matrix passed in is changed in place: with a view 1080 high, y=0 maps to
                // 1080 and y=1080 maps to 0, so the flipped image stays inside the view.
                if (mirrorVertically) {
                    matrix.postScale(1, -1);
                    matrix.postTranslate(0, view.getHeight());
                }
                // View.post queues the call onto the view's UI thread, so setTransform may be
                // called from another thread.
                view.post(new Runnable() {

                    @Override
                    public void run() {
                        view.setTransform(matrix);
                    }
                });
            }
        }
    }

    @Override
    public void bindCamera(Camera camera) throws java.io.IOException {
        TextureView view = viewRef.get();
        if (view != null) {
            camera.setPreviewTexture(view.getSurfaceTexture());
            camera.startPreview();
        }
    }

    @Override
    public void applySettings(PickerHost picker) {
        // Any positive property value turns mirroring on, and zero or negative turns it off; the
        // flag only affects later setTransform calls.
        this.mirrorVertically = picker.getIntProperty("mirror_preview_vertically") > 0;
    }

    @Override
    public void startPreview() {
        // Clears the strong reference held since construction, so afterwards the view is reachable
        // only through viewRef.
        textureView = null;
    }

    public TextureView getTextureView() {
        return viewRef.get();
    }

}
