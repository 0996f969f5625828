/*
 * Supplies a SurfaceView as the camera preview target and forwards the surface lifecycle to a
 * CameraDeviceListener. bindCamera points the camera's preview display at the view's holder while
 * the view is still reachable through the weak reference. startPreview drops the strong field,
 * leaving only viewRef; setTransform and applySettings do nothing.
 */
package com.belritra.base.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belritra.barcodepicker.PickerHost;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class SurfacePreview implements CameraDevice2 {
	SurfaceView surfaceView;
	WeakReference<SurfaceView> viewRef;
	CameraDeviceListener listener;

	public SurfacePreview(Context context, CameraDeviceListener listener) {
		this.surfaceView = new SurfaceView(context);
		this.viewRef = new WeakReference<SurfaceView>(surfaceView);
		this.listener = listener;
		// The push-buffer type was needed for camera preview on old platforms and is set
		// automatically on newer ones.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().addCallback(callback);
	}

	@Override
	public View getView() {
		return viewRef.get();
	}

	@Override
	public void setTransform(Matrix transform) {
	}

	@Override
	public void bindCamera(Camera camera) throws IOException {
		SurfaceView view = viewRef.get();
		if (view != null) {
			camera.setPreviewDisplay(view.getHolder());
		}
	}

	@Override
	public void applySettings(PickerHost host) {
	}

	@Override
	public void startPreview() {
		// Leaves the view held only by viewRef, so getView and bindCamera stop finding it once
		// nothing else references it.
		surfaceView = null;
	}


	/**
	 * Destruction is reported through onCameraOpened, creation through onSurfaceSizeChanged with
	 * the view's current size, and changes through onSizeChanged with the new surface size.
	 */
	SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			listener.onCameraOpened(SurfacePreview.this);
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			SurfaceView view = viewRef.get();
			if (view != null) {
				listener.onSurfaceSizeChanged(SurfacePreview.this, view.getWidth(), view.getHeight());
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			listener.onSizeChanged(SurfacePreview.this, width, height);
		}
	};

}
