package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2ZoomController extends CameraParameterTask {

	/**
	 * Fraction of the available digital zoom range.
	 * <p>
	 * Example:
	 * <ul>
	 * <li>zoomRatio2 = 0: no zoom at all, the whole sensor is visible
	 * <li>0 < zoomRatio2 < 1.0: the viewport is smaller than the sensor
	 * dimensions
	 * <li>zoomRatio2 = 1.0: the maximum digital zoom is used
	 * </ul>
	 * This will only be used if zoomLevel is not set.
	 */
	float zoomRatio2;

	/**
	 * Zoom factor in percent, 100 meaning no zoom. This will take precedence
	 * over zoomRatio2. Values above the maximum digital zoom will be capped.
	 */
	private int zoomLevel;

	/**
	 *	Whether to use the value {@link #zoomLevel} instead of {@link #zoomRatio2}.
	 */
	private boolean useZoomLevel;

	/**
	 * Whether to inset the crop region by 16 pixels on each side when it
	 * would otherwise cover the whole sensor.
	 */
	private boolean insetCrop = false;

	void setZoom(float ratio) {
		zoomRatio2 = ratio;
		useZoomLevel = false;
		postToCamera();
	}

	/**
	 * Stores a percent zoom that takes precedence over zoomRatio2 until setZoom is called again.
	 */
	void normalizeAngle(int levelDegrees) {
		zoomLevel = levelDegrees;
		useZoomLevel = true;
		postToCamera();
	}

	/**
	 * Only toggles the inset and does not post, so it takes effect on the next adjust.
	 */
	void setRunning(boolean running) {
		insetCrop = running;
	}

	@Override
	protected boolean isCameraReady(Camera2Controller cam) {
		// adjust reads the characteristics, so the task waits until they exist.
		return super.isCameraReady(cam) && getCamera().getCharacteristics() != null;
	}

	float isMirrored() {
		return zoomRatio2;
	}

	@Override
	protected void adjust(Camera2Controller cam) {
		CameraCharacteristics chars = getCamera().getCharacteristics();
		float maxZoom = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);

		float zoom;
		if (useZoomLevel) {
			zoom = zoomLevel/100f;
		} else {
			// Maps 0..1 linearly onto 1..maxZoom. For example, zoomRatio2 0.5 with maxZoom 4 gives
			// 1 + 0.5 * 3 = 2.5.
			zoom = 1 + zoomRatio2 * (maxZoom - 1);
		}
		// Caps the zoom at the device maximum. For example, zoomLevel 500 with maxZoom 4 gives 4.
		// Values of 1 or less leave the full sensor crop, because the crop only shrinks when zoom
		// > 1.
		zoom = Math.min(maxZoom, zoom);

		Rect sensorRect = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
		int cropRectWidth = sensorRect.width();
		int cropRectHeight = sensorRect.height();
		int cropXMin = sensorRect.left;
		int cropYMin = sensorRect.top;
		if (zoom > 1) {
			// Shrinks the crop by the zoom factor and centres it. For example, a 4000x3000 active
			// array at zoom 2 gives a 2000x1500 crop starting at (1000, 750).
			cropRectWidth = (int) (sensorRect.width()/zoom);
			cropRectHeight = (int) (sensorRect.height()/zoom);
			cropXMin = (sensorRect.width() - cropRectWidth)/2;
			cropYMin = (sensorRect.height() - cropRectHeight)/2;
		}

		// Only the unshrunk full-array crop matches here. For example, 4000x3000 becomes 3968x2968
		// at (left + 16, top + 16).
		if (insetCrop && cropXMin == sensorRect.left && cropYMin == sensorRect.top && cropRectWidth == sensorRect.width() && cropRectHeight == sensorRect.height()) {
			// the crop covers the whole sensor: inset it so that it touches
			// none of the sensor borders
			cropRectWidth = sensorRect.width() - 32;
			cropRectHeight = sensorRect.height() - 32;

			cropXMin = sensorRect.left + 16;
			cropYMin = sensorRect.top + 16;
		}

		// Rect takes right and bottom edges, so the width and height are added to the origin.
		final Rect cropRegion = new Rect(cropXMin, cropYMin, cropXMin + cropRectWidth, cropYMin + cropRectHeight);
		cam.updateRequest(new Camera2Controller.RequestConfigurer() {
			@Override
			public void configure(CaptureRequest.Builder b) {
				b.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
			}
		});
	}



}
