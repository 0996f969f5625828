/*
 * Drives a device camera through the legacy android.hardware.Camera API and delivers buffered
 * preview frames, with per-frame metadata, to the host. open picks a front or back camera and
 * calls startPreview, which writes preview settings, size, focus, flash and zoom parameters in a
 * fixed order, binds the attached preview device, allocates callback buffers and starts the
 * preview. Focus completion, pending events and torch changes pass through FocusHandler messages,
 * which share fields such as focusReady, focusState and pendingEvent with the preview callback.
 * release frees the camera and resets cameraIndex, after which most calls return early or return
 * defaults.
 */
package com.belritra.base.camera;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belritra.base.camera.FocusParams.FocusMode;
import com.belritra.base.camera.frame.ByteArrayFrameSource;
import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameMetadata.FocusState;
import com.belritra.base.camera2.CameraProfile;
import com.belritra.base.camera2.CameraProfile.PreviewSize;
import com.belritra.base.camera.resolution.PreviewSizeSelector.Size2;
import com.belritra.base.util.DisplayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CameraController2 extends CameraController {
	/**
	 * Reads the controller from msg.obj, so one static handler class serves any instance; it was
	 * built with the no-argument Handler constructor in the controller's constructor, so messages
	 * run on that thread's looper.
	 */
	private static class FocusHandler extends Handler {
		public static final int AUTOFOCUS_FINISHED = 0;
		public static final int HANDLE_PENDING_AUTO_FOCUS_EVENT = 1;
		public static final int TORCH_APPLY_STATE = 2;
		public static final int TORCH_FLICKER = 3;

		@Override
		public void handleMessage(Message msg) {
			final CameraController2 cameraController2 = (CameraController2) msg.obj;
			switch (msg.what) {
			case AUTOFOCUS_FINISHED:
				// The autofocus callback posts here, so focusReady is set back on the handler's
				// thread and startAutoFocus may run again.
				cameraController2.focusReady = true;
				break;
			case HANDLE_PENDING_AUTO_FOCUS_EVENT:
				// The stored event is handled once and then dropped; nothing happens if none is
				// pending.
				if (cameraController2.pendingEvent != null) {
					cameraController2.handleEvent(cameraController2.pendingEvent);
					cameraController2.pendingEvent = null;
				}
				break;
			case TORCH_APPLY_STATE:
				final int state = msg.arg1;
				// Removing queued flicker messages ends any running flicker loop before the new
				// state is applied, so a delayed flicker step cannot switch the torch back on
				// after it was turned off.
				removeMessages(TORCH_FLICKER);
				// 2 means the torch is switched on
				if (state != 2) {
					cameraController2.updateFlashMode(false);
				} else {
					// With flicker enabled the torch is not set directly; a flicker loop is
					// started in its on phase (arg1 1).
					if (cameraController2.settings.flickerEnabled) {
						sendMessage(obtainMessage(TORCH_FLICKER, 1, -1, cameraController2));
					} else {
						cameraController2.updateFlashMode(true);
					}
				}
				break;
			case TORCH_FLICKER:
				// The loop ends once the camera is released, because no further message is posted.
				if (cameraController2.camera == null) {
					break;
				}
				final boolean active = (msg.arg1 == 1);
				cameraController2.updateFlashMode(active);
				final int duration = active ? cameraController2.settings.flickerOnDuration
						: cameraController2.settings.flickerOffDuration;
				// Each step schedules the opposite phase, e.g. flickerOnDuration 100 and
				// flickerOffDuration 300 give 100 ms on, 300 ms off, repeating until
				// TORCH_APPLY_STATE removes the queued message.
				sendMessageDelayed(obtainMessage(TORCH_FLICKER, active ? 0 : 1, -1, cameraController2), duration);
				break;
			}
		}
	}

	private PreviewCallback previewCallback;
	private Camera camera = null;

	/**
	 * -1 means no camera is open; getSensorOrientation and isFrontFacing then return their
	 * defaults.
	 */
	private int cameraIndex = -1;
	/**
	 * Set in open from the memory class before startPreview, and used as the number of callback
	 * buffers.
	 */
	private int bufferCount;
	protected boolean macroSupported = false;
	private boolean frameReceived = false;
	/**
	 * Kept across restarts and reallocated only when the count or byte size no longer matches.
	 */
	private ArrayList<byte[]> callbackBuffers = new ArrayList<byte[]>();

	/**
	 * Describes the byte layout of each preview buffer; rebuilt by initFrameInfo whenever a
	 * preview size is chosen.
	 */
	private com.belritra.recognition.ImageDescription frameInfo;

	private static final int NUMBER_OF_PREVIEW_BUFFERS_HIGH_END = 2;
	private static final int NUMBER_OF_PREVIEW_BUFFERS_LOW_END = 1;

	/**
	 * Milliseconds after an infinity focus request before frames report the focus distance as
	 * applied.
	 */
	private static final int INFINITY_FOCUS_WAIT_TIME = 1000;

	/**
	 * A single object, created in initFrameInfo, overwritten for every frame and handed to the
	 * host.
	 */
	private FrameMetadata frameMetadata;

	/*
	 * Constructor
	 */
	CameraController2() {
		super(true);
		// Created here so the handler binds to the looper of the thread that constructs the
		// controller.
		focusHandler = new FocusHandler();
		previewCallback = new PreviewCallback() {

			// Copies the controller's current focus, pending-autofocus, torch and zoom state into
			// the shared metadata; the frame id is a timestamp and the AE-locked flag is true when
			// the torch state is 2 (on).
			private void applyMetadata() {
				frameMetadata.setFrameId(Long.valueOf(DisplayUtils.currentTimestamp()));
				frameMetadata.setFocusState(focusState);
				frameMetadata.setFlashFired(focusPending);
				frameMetadata.setAeLocked(torchObservable.get().intValue() == 2);
				frameMetadata.setExposureBias(Float.valueOf(zoomRatioValue));
			}

			@Override
			public void onPreviewFrame(final byte[] data, final Camera camera) {
				// startPreview clears frameReceived, so only the first frame after a start
				// triggers the pending-event dispatch below; isReady needs a received frame
				// anyway.
				boolean sendFrameNotificationPreviewStarted = !frameReceived;
				if (!frameReceived) {
					frameReceived = true;
				}

				applyMetadata();

				// focusPending is reported for one frame after autofocus starts, then cleared
				// here.
				focusPending = false;
				// E.g. an infinity request at t=5000 ms moves from ACTIVE_SCAN to
				// FOCUS_DISTANCE_APPLIED on the first frame at or after t=6000 ms.
				if (infinityFocusStart >= 0
						&& (System.currentTimeMillis() - infinityFocusStart) >= INFINITY_FOCUS_WAIT_TIME) {
					infinityFocusStart = -1;
					focusState = FocusState.FOCUS_DISTANCE_APPLIED;
				}
				// Wraps the raw buffer with the current frameInfo layout and this controller.
				final ByteArrayFrameSource frameSource = new ByteArrayFrameSource(data, frameInfo,
						CameraController2.this);
				host.onFrame(frameSource, frameMetadata);

				if (sendFrameNotificationPreviewStarted) {
					sendPendingEvent();
				}
			}
		};
	}

	@Override
	public float getZoom() {
		return zoomFactor;
	}

	@Override
	public void setZoom(float ratio) {
		// The ratio is a fraction of the largest zoom index and zoomIndex is cleared, so applyZoom
		// on a restart uses the factor; e.g. 0.5 with maxZoomIndex 30 requests index 15.
		zoomFactor = ratio;
		zoomIndex = 0;
		applyZoomIndex((int) (ratio * maxZoomIndex));
	}

	@Override
	public void open(Context context) throws Exception {
		// Does nothing when a camera is already open.
		if (camera == null) {

			bufferCount = getBufferCount(context);

			Facing pendingFacing;
			// Front is used if requested and present; otherwise back, then front, then
			// openCamera(-1), which falls back to Camera.open().
			if (deviceListener == Facing.FRONT && cameraConfig.getFrontCameraId() >= 0) {
				openCamera(cameraConfig.getFrontCameraId());
				pendingFacing = Facing.FRONT;
			} else if (cameraConfig.getBackCameraId() >= 0) {
				openCamera(cameraConfig.getBackCameraId());
				pendingFacing = Facing.BACK;
			} else if (cameraConfig.getFrontCameraId() >= 0) {
				openCamera(cameraConfig.getFrontCameraId());
				pendingFacing = Facing.FRONT;
			} else {
				openCamera(-1);
				pendingFacing = Facing.BACK;
			}
			this.pendingFacing = pendingFacing;
			// Camera.open() returns null when the device has no back-facing camera, which lands
			// here.
			if (camera == null) {
				throw new Exception("The camera could not be opened.");
			}
			final boolean started;
			// On any start failure the camera is released so a later open starts from scratch.
			try {
				started = startPreview(context);
			} catch (RuntimeException e) {
				release();
				throw e;
			}
			if (!started) {
				release();
				throw new Exception("The camera preview could not be started..");
			}
		}
	}

	/**
	 * Cancels any running autofocus, then writes the mode and default areas; a failed parameter
	 * read or write is logged and the camera keeps its previous settings.
	 */
	public void setFocusMode(FocusMode focusMode) {
		if (camera == null) {
			return;
		}

		try {
			camera.cancelAutoFocus();
		} catch (Exception e) {
			Log.e("BelritraSDK", "cancelAutoFocus failed");
		}

		final Parameters parameters;
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusGeneral: get parameters failed");
			return;
		}

		parameters.setFocusMode(getFocusModeName(focusMode));

		resetFocusAreas(parameters);

		try {
			camera.setParameters(parameters);
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusGeneral: set parameters failed");
			return;
		}
	}

	/**
	 * Requeues a buffer with the camera; ignored after release.
	 */
	public void addCallbackBuffer(final byte[] buffer) {
		if (camera != null) {
			camera.addCallbackBuffer(buffer);
		}
	}

	@Override
	public boolean attachDevice(final CameraDevice2 device) {
		// The device is kept even if binding fails below; false only signals the failed bind.
		this.device = device;

		if (camera != null) {
			try {
				if (this.device != null) {
					this.device.bindCamera(camera);
				}
			} catch (IOException | RuntimeException e) {
				Log.e("BelritraSDK", "SbCamera.setPreviewSurface() failed");
				return false;
			}
			// isReady depends on an attached device, so a pending event may become sendable here.
			sendPendingEvent();
		}
		return true;
	}

	@Override
	public void processEvent(FocusParams params) {

		// A fixed distance takes precedence over a region, and a region over a plain mode change.
		if (params.mode == FocusMode.FIXED_DISTANCE) {
			applyFixedFocusDistance(params.distance);
		} else if (params.hasRegion()) {
			setupAutoFocusOnArea(params.mode, params.region);
		} else {
			setFocusMode(params.mode);
		}

		// Autofocus runs only when requested, and then only if the controller is not locked or the
		// request itself is a locked one.
		if (params.auto && (!locked || params.locked)) {
			startAutoFocus();
		}

		// Any mode other than infinity cancels the infinity wait timer.
		infinityFocusStart = -1;
		if (params.mode == FocusMode.INFINITY) {
			infinityFocusStart = System.currentTimeMillis();
			focusState = FocusState.ACTIVE_SCAN;
		}
	}

	@Override
	public boolean postToCamera() {
		return cameraConfig.supportsZoom();
	}

	@Override
	public void prepare(Context context) {
		// A failure to set the orientation is logged and the transform is still updated.
		if (camera != null) {
			try {
				final int orientation = getDisplayOrientation(context);
				camera.setDisplayOrientation(orientation);
			} catch (final RuntimeException e) {
				Log.w("BelritraSDK", "Failed to set display orientation");
			}
		}
		updateTransform(context);
	}

	@Override
	protected void setTorch(boolean isBeingSuspended) {
		if (camera == null) {
			return;
		}
		// The callback is removed first so no frames arrive while autofocus is cancelled and the
		// preview is stopped.
		camera.setPreviewCallbackWithBuffer(null);

		try {
			camera.cancelAutoFocus();
		} catch (Exception e) {
			Log.e("BelritraSDK", "cancelAutoFocus failed");
		}

		camera.stopPreview();

		// Dropping the device makes isReady false until attachDevice is called again.
		if (isBeingSuspended) {
			device = null;
		}
	}

	@Override
	protected void onStateChanged(int state) {
		// Posted rather than applied directly, so torch changes run on the handler's thread in
		// order with flicker messages.
		focusHandler.sendMessage(focusHandler.obtainMessage(FocusHandler.TORCH_APPLY_STATE, state, -1, this));
	}

	@Override
	public void setDisplayRotation(int rotation) {
		// The value is stored as a zoom index and zoomFactor is cleared, so applyZoom on a restart
		// uses the index instead of the factor.
		zoomIndex = rotation;
		zoomFactor = 0;
		applyZoomIndex(zoomIndex);
	}

	@Override
	public boolean isFocused() {
		// True whenever a camera is open.
		return camera != null;
	}

	@Override
	public void release() {
		if (camera == null) {
			return;
		}
		camera.setPreviewCallbackWithBuffer(null);
		camera.release();
		camera = null;
		// Resetting the index makes orientation and facing queries return defaults.
		cameraIndex = -1;
		notifyListeners(CAMERA_CLOSED, "");
	}

	@Override
	public int getPreviewFormat() {
		// Returns the focus capability flags computed in applyFocusModes.
		return focusFlags;
	}

	@Override
	public boolean isTorchOn() {
		// Compares against the flash mode offered by cameraConfig, not the mode currently written
		// to the camera.
		return !flashModeValue.equals(Parameters.FLASH_MODE_OFF);
	}

	@Override
	public boolean isPreviewing() {
		return macroSupported;
	}

	@Override
	public boolean isReady() {
		// True after the first frame since startPreview and while a preview device is attached.
		return (frameReceived && device != null);
	}

	@Override
	public void pause() {
		if (camera == null) {
			return;
		}
		camera.setPreviewCallbackWithBuffer(null);
		// Registers the frame callback and requeues every buffer in callbackBuffers.
		camera.setPreviewCallbackWithBuffer(previewCallback);
		for (final byte[] b : callbackBuffers) {
			camera.addCallbackBuffer(b);
		}
	}

	@Override
	public float getMaxZoom() {
		return 0;
	}

	@Override
	public int getSensorOrientation() {
		// 90 is returned when no valid camera is selected or the camera info lookup throws; a
		// front camera uses sensorHeight and a back camera sensorWidth when those are not -1.
		final int defaultOrientation = 90;
		if (cameraIndex < 0) {
			return defaultOrientation;
		}
		if (cameraIndex >= Camera.getNumberOfCameras()) {
			return defaultOrientation;
		}
		final boolean front = isFrontFacing();
		if (front && sensorHeight != -1) {
			return sensorHeight;
		}
		if (!front && sensorWidth != -1) {
			return sensorWidth;
		}
		try {
			final CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(cameraIndex, info);
			return info.orientation;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultOrientation;
		} catch (Error e) {
			e.printStackTrace();
			return defaultOrientation;
		}
	}

	@Override
	public boolean isFrontFacing() {
		final boolean defaultOrientation = false;
		if (cameraIndex < 0) {
			return defaultOrientation;
		}
		if (cameraIndex >= Camera.getNumberOfCameras()) {
			return defaultOrientation;
		}
		try {
			final CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(cameraIndex, info);
			return info.facing == CameraInfo.CAMERA_FACING_FRONT;
		} catch (Exception e) {
			e.printStackTrace();
			return defaultOrientation;
		} catch (Error e) {
			e.printStackTrace();
			return defaultOrientation;
		}
	}

	/**
	 * Returns the supported picture size whose aspect ratio matches within 0.001 and whose width
	 * is closest; e.g. for a 1280x720 preview, 1280x720 (distance 0) beats 1920x1080 (distance
	 * 640). Returns null when no ratio matches.
	 */
	private Size findPictureSize(Parameters parameters, int width, int height) {
		final float expecteRatio = (float) width / (float) height;

		Size bestSize = null;
		int bestDistance = Integer.MAX_VALUE;

		for (final Size size : parameters.getSupportedPictureSizes()) {
			final int distance = Math.abs(width - size.width);
			final float ratio = (float) size.width / (float) size.height;
			if (Math.abs(ratio - expecteRatio) < 0.001 && distance < bestDistance) {
				bestSize = size;
				bestDistance = distance;
			}
		}
		return bestSize;
	}

	/**
	 * Filters the supported modes through cameraConfig, derives the flags and macro support, and
	 * marks autofocus as idle.
	 */
	private void applyFocusModes(Parameters parameters) {
		List<String> nameModes = parameters.getSupportedFocusModes();
		nameModes = FocusModes.filterModes(nameModes, cameraConfig);
		focusFlags = FocusModes.toFocusFlags(nameModes);
		macroSupported = nameModes.contains(Parameters.FOCUS_MODE_MACRO);
		focusReady = true;
	}

	/**
	 * Converts supported sizes for the resolution chooser, builds frameInfo from the final size,
	 * sets a same-ratio picture size when one exists and writes the parameters at once.
	 */
	private void applyPreviewSize(Parameters parameters, Context context) {
		final List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();

		final List<Size2> sizes = new LinkedList<Size2>();
		for (final Camera.Size size : supportedPreviewSizes) {
			sizes.add(new Size2(size.width, size.height));
		}

		Size2 size = resolution.chooseSize(context, sizes);
		// For the device models matched here the chosen size is replaced by 640x480.
		if (CameraProfile.isGalaxyNoteLegacyModel(Build.MODEL) || Build.MODEL.equals("VM670")) {
			size = new Size2(640, 480);
		}

		initFrameInfo(size);

		parameters.setPreviewSize(size.width, size.height);

		final Size pictureSize = findPictureSize(parameters, size.width, size.height);
		if (pictureSize != null) {
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
		}

		final PreviewSize previewSize = cameraConfig.createPreviewSize(size.width, size.height);
		width = previewSize.width;
		height = previewSize.height;

		camera.setParameters(parameters);
	}

	// Torch states: 0 no flash available, 1 off, 2 on
	private void applyFlashMode(Parameters parameters, boolean applyZoomRatio) {
		// When the offered mode is not off, applyZoomRatio picks between that mode (state 2) and
		// FLASH_MODE_OFF (state 1); the caller must write the parameters.
		flashModeValue = cameraConfig.getFlashMode(parameters);
		if (!isTorchOn()) {
			torchObservable.set(Integer.valueOf(0));
		} else {
			String wantedFlash;
			if (applyZoomRatio) {
				wantedFlash = flashModeValue;
				torchObservable.set(Integer.valueOf(2));
			} else {
				wantedFlash = Parameters.FLASH_MODE_OFF;
				torchObservable.set(Integer.valueOf(1));
			}
			parameters.setFlashMode(wantedFlash);
		}
	}

	private void setupAutoFocusOnArea(FocusMode focusMode, FocusParams.Region region) {
		if (camera == null) {
			return;
		}

		// Cancel a still running auto focus before changing the focus areas.
		if (!focusReady) {
			try {
				camera.cancelAutoFocus();
			} catch (Exception e) {
				Log.e("BelritraSDK", "cancelAutoFocus failed");
			}
			focusReady = true;
		}

		// Map the normalized region to the camera's -1000..1000 area coordinates.
		final Rect rect = new Rect((int) (2000 * region.getTop()) - 1000,
				(int) (2000 * region.getLeft()) - 1000,
				(int) (2000 * (region.getTop() + region.getWidth())) - 1000,
				(int) (2000 * (region.getLeft() + region.getHeight())) - 1000);
		// The rect above maps top to x and left to y, e.g. top 0.25, left 0.5, width 0.5, height
		// 0.25 gives (-500, 0, 500, 500).
		final Parameters parameters;
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusOnArea: get parameters failed");
			return;
		}

		parameters.setFocusMode(getFocusModeName(focusMode));

		List<Area> listAreas = new ArrayList<Area>();
		listAreas.add(new Camera.Area(rect, 1));

		// Areas are set only when the camera reports support and cameraConfig.supportsExposure()
		// is true.
		if (parameters.getMaxNumFocusAreas() > 0 && cameraConfig.supportsExposure()) {
			parameters.setFocusAreas(listAreas);
		}

		if (parameters.getMaxNumMeteringAreas() > 0 && cameraConfig.supportsExposure()) {
			parameters.setMeteringAreas(listAreas);
		}

		try {
			camera.setParameters(parameters);
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusOnArea: set parameters failed");
			return;
		}
	}

	/**
	 * Describes a luma plane of width*height bytes followed by an interleaved chroma plane with
	 * the same row stride, 1.5 bytes per pixel; e.g. 640x480 puts the second plane at 307200 and
	 * needs 460800 bytes. frameMetadata is replaced too.
	 */
	private void initFrameInfo(Size2 size) {
		frameInfo = new com.belritra.recognition.ImageDescription();
		frameInfo.setLayout(com.belritra.recognition.ImageDescription.IMAGE_LAYOUT_YPCRCB_8U);
		frameInfo.setWidth(size.width);
		frameInfo.setHeight(size.height);
		frameInfo.setFirstPlaneRowBytes(size.width);
		frameInfo.setFirstPlaneOffset(0);
		frameInfo.setSecondPlaneRowBytes(size.width);
		frameInfo.setSecondPlaneOffset(size.width * size.height);
		frameInfo.setMemorySize(size.width * size.height * 3 / 2);
		frameMetadata = new FrameMetadata();
	}

	/**
	 * Zoom indices run from 0 to the last entry of the zoom ratio list.
	 */
	private int getMaxZoomIndex(final Parameters parameters) {
		return parameters.getZoomRatios().size() - 1;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private String getFocusModeName(FocusMode focusMode) {
		switch (focusMode) {
		case OFF:
			return Parameters.FOCUS_MODE_AUTO;
		case AUTO:
			return Parameters.FOCUS_MODE_AUTO;
		case CONTINUOUS:
			return cameraConfig.getFocusMode();
		case INFINITY:
			return Parameters.FOCUS_MODE_INFINITY;
		case MACRO:
			return Parameters.FOCUS_MODE_MACRO;
		default:
			throw new RuntimeException("Should not happen");
		}
	}

	/**
	 * Uses vendor parameter keys and maps distance linearly from max diopter (distance 0) to min
	 * diopter (distance 1); e.g. min 0, max 10, distance 0.3 gives position 7.0.
	 */
	private void applyFixedFocusDistance(float distance) {
		if (camera == null) {
			return;
		}

		try {
			camera.cancelAutoFocus();
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusFixedDistance: cancelAutoFocus failed");
		}

		final Parameters parameters;
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusFixedDistance: getParameters failed");
			return;
		}

		String modes = parameters.get("focus-mode-values");
		// Wrapping in commas makes contains match whole list entries only; a missing key yields
		// ",null," and fails the check.
		modes = "," + modes + ",";
		if (!modes.contains(",manual,")) {
			final StringBuilder sb = new StringBuilder();
			sb.append("setupAutoFocusFixedDistance: Manual focus mode not supported.");
			Log.e("BelritraSDK", sb.toString());
			return;
		}

		modes = parameters.get("manual-focus-modes");
		modes = "," + modes + ",";
		if (!modes.contains(",diopter-mode,")) {
			Log.e("BelritraSDK", "setupAutoFocusFixedDistance: Currently only diopter mode supported for manual focus.");
			return;
		}

		float minFocusPos;
		float maxFocusPos;

		// A missing key makes parseFloat receive null and throw, which is caught below.
		try {
			final String minDiopter = "min-focus-pos-diopter";
			minFocusPos = Float.parseFloat(parameters.get(minDiopter));
			final String maxDiopter = "max-focus-pos-diopter";
			maxFocusPos = Float.parseFloat(parameters.get(maxDiopter));
		} catch (Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append("setupAutoFocusFixedDistance: Could not retrieve necessary parameters:");
			sb.append(" ");
			sb.append("min-focus-pos-diopter");
			sb.append(" ");
			sb.append("max-focus-pos-diopter");
			Log.e("BelritraSDK", sb.toString());
			return;
		}

		parameters.set("focus-mode", "manual");
		parameters.set("manual-focus-pos-type", "diopter-mode");

		final float focusPosition = minFocusPos + (maxFocusPos - minFocusPos) * (1.0f - distance);
		parameters.set("manual-focus-position", "" + focusPosition);

		try {
			camera.setParameters(parameters);
		} catch (Exception e) {
			Log.e("BelritraSDK", "setupAutoFocusFixedDistance: set parameters failed");
		}
	}

	/**
	 * zoomFactor wins over zoomIndex when positive; the result is capped at maxZoomIndex, and
	 * index 0 leaves the parameters and ratio 1 untouched. E.g. factor 0.5 with 31 ratios gives
	 * index 15, and ratio entry 200 becomes zoomRatioValue 2.0.
	 */
	private void applyZoom(Parameters parameters) {
		if (!parameters.isZoomSupported()) {
			return;
		}
		maxZoomIndex = getMaxZoomIndex(parameters);
		int index = zoomIndex;
		if (zoomFactor > 0) {
			index = (int) (zoomFactor * maxZoomIndex);
		}

		index = Math.min(maxZoomIndex, index);

		zoomRatioValue = 1;
		if (index > 0) {
			parameters.setZoom(index);
			zoomRatioValue = (float) parameters.getZoomRatios().get(index) / 100.0f;
			try {
				camera.setParameters(parameters);
			} catch (Exception e) {
				Log.e("BelritraSDK", "setParameters failed");
			}
		}
	}

	/**
	 * Sizes buffers from NV21's bits per pixel, e.g. 12 bits for 1280x720 gives 1382400 bytes,
	 * then calls pause to register the callback and queue the buffers.
	 */
	private void configurePreviewBuffers(Parameters parameters) {
		final Camera.Size size = parameters.getPreviewSize();
		final PreviewSize previewSize = cameraConfig.createPreviewSize(size.width, size.height);
		width = previewSize.width;
		height = previewSize.height;
		final int bpp = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
		final int bufferSize = previewSize.width * previewSize.height * bpp / 8;

		if (needsBufferReallocation(bufferSize)) {
			callbackBuffers.clear();
			for (int i = 0; i < bufferCount; i++) {
				final byte[] buffer = new byte[bufferSize];
				callbackBuffers.add(buffer);
			}
		}

		pause();
	}

	/**
	 * Any failure, including a null camera, leaves the torch state at 1.
	 */
	private void updateFlashMode(boolean useZoomRatio) {
		try {
			final Parameters parameters = camera.getParameters();
			applyFlashMode(parameters, useZoomRatio);
			camera.setParameters(parameters);
		} catch (Exception e) {
			torchObservable.set(Integer.valueOf(1));
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void resetFocusAreas(Parameters parameters) {
		final List<Camera.Area> listAreas = new ArrayList<Camera.Area>();
		listAreas.add(new Camera.Area(new Rect(-300, -300, 300, 300), 1000));

		parameters.setFocusAreas(null);
		if (parameters.getMaxNumMeteringAreas() > 0) {
			parameters.setMeteringAreas(listAreas);
		}
	}

	/**
	 * For a negative index the scan records the highest-numbered back-facing camera, or 0 if an
	 * info lookup throws, and then opens the default camera.
	 */
	private void openCamera(int cameraIndex) {
		if (cameraIndex < 0) {
			int nbCameras;
			nbCameras = Camera.getNumberOfCameras();
			final CameraInfo cameraInfo = new CameraInfo();
			for (int i = 0; i < nbCameras; i++) {
				try {
					Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
						this.cameraIndex = i;
					}
				} catch (Exception e) {
					e.printStackTrace();
					this.cameraIndex = 0;
					break;
				} catch (Error e) {
					e.printStackTrace();
					this.cameraIndex = 0;
					break;
				}
			}
			camera = Camera.open();
		} else {
			this.cameraIndex = cameraIndex;
			camera = Camera.open(cameraIndex);
		}
	}

	/**
	 * True when the count or any buffer length differs from the expected values.
	 */
	private boolean needsBufferReallocation(int bufferSize) {
		if (callbackBuffers.size() != bufferCount) {
			return true;
		}
		for (byte[] buffer : callbackBuffers) {
			if (buffer.length != bufferSize) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears frame and focus state so the first new frame triggers the pending event; returns
	 * false if the parameters cannot be read or the device cannot be bound, while exceptions from
	 * setParameters propagate to open.
	 */
	private boolean startPreview(Context context) {
		if (camera == null) {
			return false;
		}
		frameReceived = false;

		focusState = FocusState.INACTIVE;
		focusPending = false;
		infinityFocusStart = -1;
		final Parameters parameters;
		try {
			parameters = camera.getParameters();
		} catch (Exception e) {
			Log.e("BelritraSDK", "Failed to get camera parameters");
			return false;
		}

		cameraConfig.applyPreviewSettings(parameters, defaultZoom);

		if (zoomRatio != null) {
			CameraProfile.applyExposureCompensation(parameters, zoomRatio);
		}

		// Preview settings and exposure compensation are written before applyPreviewSize reads the
		// supported sizes and writes again.
		camera.setParameters(parameters);

		applyPreviewSize(parameters, context);

		applyFocusModes(parameters);

		// Passing false starts with the torch off (state 1) when a flash mode is available.
		applyFlashMode(parameters, false);

		applyZoom(parameters);

		try {
			if (device != null) {
				device.bindCamera(camera);
			}
		} catch (IOException | RuntimeException e) {
			Log.e("BelritraSDK", "SbCamera.setPreviewSurface() failed");
			return false;
		}

		prepare(context);

		configurePreviewBuffers(parameters);

		// With a texture view the preview starts only once a device is attached.
		if (!cameraConfig.useTextureView() || device != null) {
			camera.startPreview();
		}

		notifyListeners(CAMERA_INITIALIZED, "");
		return true;
	}

	/**
	 * getMemoryClass is in megabytes, so 64 MB or more gives two buffers and less gives one.
	 */
	private int getBufferCount(Context context) {
		final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = manager.getMemoryClass();
		// Use more buffers on devices with more memory
		if (memoryClass >= 64) {
			return NUMBER_OF_PREVIEW_BUFFERS_HIGH_END;
		} else {
			return NUMBER_OF_PREVIEW_BUFFERS_LOW_END;
		}
	}

	/**
	 * Clamps into 0..maxZoomIndex, which stays 0 until applyZoom has run in startPreview; e.g. 45
	 * with maxZoomIndex 30 becomes 30.
	 */
	private void applyZoomIndex(int index) {
		if (camera == null) {
			return;
		}
		index = Math.max(0, Math.min(index, maxZoomIndex));
		try {

			final Parameters parameters = camera.getParameters();

			if (parameters.isZoomSupported()) {
				parameters.setZoom(index);
				zoomRatioValue = (float) (parameters.getZoomRatios().get(index)) / 100.0F;
				try {
					camera.setParameters(parameters);
				} catch (Exception e) {
					Log.e("BelritraSDK", "setParameters failed");
				}
			}
		} catch (Exception e) {
			Log.e("BelritraSDK", "failed to change zoom.");
		}
	}

	/**
	 * Notification codes passed to notifyListeners.
	 */
	private static final int CAMERA_INITIALIZED = 0;
	private static final int CAMERA_CLOSED = 1;

	/**
	 * Flash mode offered by cameraConfig; FLASH_MODE_OFF means no torch.
	 */
	private String flashModeValue = Parameters.FLASH_MODE_OFF;
	private int focusFlags = 0;
	private int maxZoomIndex = 0;
	/**
	 * zoomIndex and zoomFactor are alternative zoom requests; a positive zoomFactor takes
	 * precedence in applyZoom.
	 */
	private int zoomIndex = 0;
	private float zoomFactor = 0;
	/**
	 * False while an autofocus run is in progress.
	 */
	private boolean focusReady = true;

	/**
	 * True from the start of an autofocus run until the next frame is delivered.
	 */
	private boolean focusPending = false;
	/**
	 * Start of the infinity focus wait in milliseconds, -1 when no wait is running.
	 */
	private long infinityFocusStart = -1;

	private FocusState focusState = FocusState.INACTIVE;
	private FocusHandler focusHandler = null;
	/**
	 * Current zoom as a multiplier, 1.0 for no zoom; reported as the exposure bias in frame
	 * metadata.
	 */
	private float zoomRatioValue = 1.0f;

	private void sendPendingEvent() {
		// When not yet ready the event stays stored until the first frame or attachDevice tries
		// again.
		if (pendingEvent != null && isReady()) {
			focusHandler.sendMessage(focusHandler.obtainMessage(FocusHandler.HANDLE_PENDING_AUTO_FOCUS_EVENT, this));
		}
	}

	private void startAutoFocus() {
		// Skipped while an earlier run is active; the callback records the locked result and posts
		// AUTOFOCUS_FINISHED to reset focusReady.
		if (!focusReady) {
			return;
		}
		try {
			focusReady = false;
			focusState = FocusState.ACTIVE_SCAN;
			camera.autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {
					focusState = success ? FocusState.FOCUSED_LOCKED : FocusState.NOT_FOCUSED_LOCKED;
					focusHandler.sendMessage(focusHandler.obtainMessage(FocusHandler.AUTOFOCUS_FINISHED, CameraController2.this));
				}
			});
			focusPending = true;
		} catch (Exception e) {
			// If autoFocus throws, the idle state is restored so a later request can retry.
			focusReady = true;
			focusState = FocusState.INACTIVE;
			Log.e("BelritraSDK", "setupAutoFocusOnArea: auto focus failed");
		}
	}

}
