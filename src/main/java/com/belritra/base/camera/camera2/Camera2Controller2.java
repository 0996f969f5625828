/*
 * Drives a Camera2 capture session through one Camera2Controller, which it shares with a torch
 * helper and a zoom helper, and receives every session event through the inner CameraCallback.
 * Focus, region and exposure changes are posted to the session and written by applySettings, which
 * compares the new FocusParams with currentSettings and sends at most one repeatRequest. Each
 * delivered frame updates the torch state and is copied into a single ImageFrameSource for the
 * host. Once the preview texture is ready, each frame also moves a manual focus sweep one step.
 * onResolutionChosen sets up the exposure listener and default focus, and onCameraClosed clears
 * currentSettings so the next apply rewrites everything.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.belritra.barcodepicker.internal.DefaultFocusSettings;
import com.belritra.base.camera.CameraController;
import com.belritra.base.camera.CameraDevice2;
import com.belritra.base.camera.CameraSettings;
import com.belritra.base.camera.FocusParams;
import com.belritra.base.camera.TextureViewPreview;
import com.belritra.base.camera2.CameraProfile;
import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.ImageFrameSource;
import com.belritra.base.camera.resolution.PreviewSizeSelector;
import com.belritra.base.util.ObjectFormatter;
import com.belritra.recognition.Native;

@TargetApi(21)
public final class Camera2Controller2 extends CameraController {

    /**
     * The one session instance; the torch and zoom helpers get the same object in the constructor,
     * so all their request updates land on this capture session.
     */
    private Camera2Controller cameraSession;
    private final CameraCallback cameraCallback;

    private TorchController torchController;
    private Camera2ZoomController exposureController;
    /**
     * Created in onResolutionChosen from the camera characteristics and null until then, so
     * onCaptureStarted relies on that callback having run first.
     */
    private ParameterListener frameProcessor = null;

    /**
     * Wall-clock time of the previous sweep step in ms; 0 means no step has run yet.
     */
    private long lastUpdateTime = 0;
    /**
     * Fraction of the minimum focus distance used by the sweep, kept between 0.4 and 0.7.
     */
    private float lensPosition = 0.4f;
    /**
     * Either +1 or -1; the sweep moves lensPosition by one unit per second in this direction and
     * flips it at either bound.
     */
    private float sweepDirection = 1f;

    /**
     * Stays false until the preview texture is ready; until then applyFocusSweep leaves the
     * request untouched.
     */
    private boolean focusReady = false;
    /**
     * When false, supportsContinuousFocus reports true without looking at the hardware.
     */
    private boolean focusEnabled = true;

    /**
     * Last FocusParams written to the request; applySettings compares against it, and
     * onCameraClosed sets it to null so the next call rewrites every part.
     */
    private FocusParams currentSettings = DefaultFocusSettings.create();

    /**
     * Holds the frame handed to host.onFrame; while isFrameReady reports true, onFrame drops
     * incoming images.
     */
    private ImageFrameSource frameBuffer;

    //~ Public API =============================================================

    public Camera2Controller2() {
        super(false);
        this.frameBuffer = new ImageFrameSource();
        // The callback must exist before the session is built, because it is passed to the
        // Camera2Controller constructor.
        this.cameraCallback = new CameraCallback();
        Log.w("BelritraSDK", "Camera is instantiated using Camera2 API.");
        cameraSession = new Camera2Controller(cameraCallback);
        // Both helpers get the same session so their request changes apply to the one running
        // capture session.
        torchController = new TorchController();
        torchController.setCamera(cameraSession);
        exposureController = new Camera2ZoomController();
        exposureController.setCamera(cameraSession);
    }

    @Override
    public float getZoom() {
        // Reads the zoom helper's zoomRatio2 field directly instead of asking the session.
        return exposureController.zoomRatio2;
    }

    @Override
    public void setZoom(float v) {
        exposureController.setZoom(v);
    }

    @Override
    public void open(Context context) throws Exception {
        // The resolution selector and preview surface are handed over before startCamera, so they
        // are in place when the session starts.
        cameraSession.setResolutionSelector(this.resolution);
        if (device != null) {
            cameraSession.setPreview((TextureViewPreview) device);
        }
        cameraSession.startCamera(this.deviceListener, context);
        // Re-applies the torch state that torchController remembers, using the current settings,
        // so the torch state carries over when the camera is opened again.
        torchController.setTorch(torchController.isTorchOn(), settings);
        // Zoom goes back to the CameraSettings default on every open.
        exposureController.setZoom(CameraSettings.getDefaultZoom());
        exposureController.setZoom(exposureController.isMirrored());
    }

    public void onTextureReady(String s) {
        // Enables the focus sweep by setting focusReady through cameraSession.post once the
        // texture is ready; the string argument is not read.
        enableAutoFocusDelayed();
    }

    @Override
    public boolean attachDevice(CameraDevice2 device) {
        // device must be a TextureViewPreview, because it is cast without a check; the method
        // always returns true.
        this.device = device;
        cameraSession.setPreview((TextureViewPreview) device);
        return true;
    }

    @Override
    public void processEvent(final FocusParams params) {
        // Deferred through cameraSession.post, so this returns before the settings are applied.
        cameraSession.post(new Runnable() {
            @Override
            public void run() {
                applySettings(params);
            }
        });
    }

    @Override
    public boolean postToCamera() {
        return false;
    }

    @Override
    public void prepare(final Context context) {
        // Rotation is applied later through cameraSession.post, keeping the caller's context for
        // display queries.
        cameraSession.post(new Runnable() {
            @Override
            public void run() {
                applyRotation(context);
            }
        });
    }

    @Override
    public void setTorch(boolean isOn) {
        cameraSession.stop();
    }

    @Override
    protected void onStateChanged(int state) {
        // State 2 turns the torch on and any other state turns it off; the current settings supply
        // the flicker options.
        torchController.setTorch(state == 2, settings);
    }

    public void setFocusEnabled(boolean b) {
        this.focusEnabled = b;
    }

    @Override
    public void setDisplayRotation(int angle) {
        exposureController.normalizeAngle(angle);
    }

    @Override
    public boolean isFocused() {
        return cameraSession.isCapturing();
    }

    @Override
    public void release() {

    }

    @Override
    public int getPreviewFormat() {
        int[] focusModes;
        // A missing characteristics object shows up as a NullPointerException here and yields 0,
        // meaning no focus modes.
        try {
            focusModes = cameraSession.getCharacteristics().get(
                    CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        } catch (NullPointerException e) {
            return 0;
        }

        int bitMask = 0;
        // filterSupportedModes keeps at most one mode, so the mask holds at most one native value.
        // For example, a non-legacy device listing AUTO and CONTINUOUS_PICTURE gives just the
        // native auto-focus value.
        int[] modes = filterSupportedModes(focusModes);
        for (int mode : modes) {
            bitMask |= toNativeFocusMode(mode);
        }

        return bitMask;
    }

    @Override
    public boolean isTorchOn() {
        // torchObservable is set from each frame's FLASH_STATE in onFrame: 0 when unavailable, 2
        // when fired, 1 for any other reported state. Any non-zero value counts as on here.
        return torchObservable.get() != 0;
    }

    @Override
    public int getTorchState() {
        return torchObservable.get();
    }

    @Override
    public boolean isPreviewing() {
        if (cameraSession != null) {
            // True only when the session's desired state has been applied and the lens lists
            // CONTROL_AF_MODE_MACRO among its AF modes.
            if (!cameraSession.applyDesiredState()) return false;
            int[] cameraAvailableAfModes;
            cameraAvailableAfModes = cameraSession.getCharacteristics().get(
                    CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            for (int afMode : cameraAvailableAfModes) {
                if (afMode == CaptureRequest.CONTROL_AF_MODE_MACRO) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return cameraSession.applyDesiredState();
    }

    @Override
    public void pause() {
        // no-op
    }

    @Override
    public float getMaxZoom() {
        // Returns -1 without a session and 0 when the lens reports no minimum focus distance.
        // Otherwise it returns LENS_INFO_MINIMUM_FOCUS_DISTANCE, which applyFocusDistance uses as
        // the near end of its range.
        if (cameraSession == null) return -1.0f;
        Float minimumFocalDistance = cameraSession.getCharacteristics().get(
                CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minimumFocalDistance == null) return 0f;
        return minimumFocalDistance;
    }

    @Override
    public int getSensorOrientation() {
        return cameraSession.getSensorOrientation();
    }

    @Override
    public boolean isFrontFacing() {
        return cameraSession.isFrontFacing();
    }

    public float getHyperfocalDistance() {
        // Same pattern for LENS_INFO_HYPERFOCAL_DISTANCE: -1 without a session and 0 when the
        // value is not reported.
        if (cameraSession == null) return -1f;
        Float minimumFocalDistance = cameraSession.getCharacteristics().get(
                CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
        if (minimumFocalDistance == null) return 0f;
        return minimumFocalDistance;
    }

    //~ Private Members ========================================================

    private int toAfMode(FocusParams.FocusMode mode) {
        // INFINITY and FIXED_DISTANCE both map to AF off, because Camera2 only honours
        // LENS_FOCUS_DISTANCE while AF is off; applySettings may then set the distance itself. A
        // mode not listed here reaches the throw.
        switch (mode) {
            case OFF:
                return CaptureRequest.CONTROL_AF_MODE_OFF;
            case AUTO:
                return CaptureRequest.CONTROL_AF_MODE_AUTO;
            case CONTINUOUS:
                return CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            case INFINITY:
                return CaptureRequest.CONTROL_AF_MODE_OFF;
            case FIXED_DISTANCE:
                return CaptureRequest.CONTROL_AF_MODE_OFF;
            case MACRO:
                return CaptureRequest.CONTROL_AF_MODE_MACRO;
        }
        throw new RuntimeException("Invalid focus mode.");
    }

    /**
     * Writes every characteristics key as one "name: value" line, formatted by ObjectFormatter,
     * into a single log entry.
     */
    private void logCharacteristics(CameraCharacteristics characteristics) {
        StringBuilder result = new StringBuilder();

        for (CameraCharacteristics.Key key : characteristics.getKeys()) {
            Object value = characteristics.get(key);

            result.append(key.getName()).append(": ").append(ObjectFormatter.format(value)).append("\n");
        }

        Log.i("BelritraSDK", result.toString());
    }

    /**
     * Moves the lens back and forth between 40% and 70% of the minimum focus distance, one unit of
     * lensPosition per second of wall time between calls. Example: at 0.65 moving up, 100 ms later
     * the position would be 0.75, so it is clamped to 0.7 and the direction flips; with a minimum
     * focus distance of 10 the request gets 7.
     */
    private void applyFocusSweep(CaptureRequest.Builder builder) {
        if (!this.focusReady) return;

        Float minimumFocalDistance = cameraSession.getCharacteristics().get(
                CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        // Without a known minimum focus distance there is no range to sweep, so continuous-picture
        // AF is set instead.
        if (minimumFocalDistance == null) {
            builder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The first step uses t = 0, so the time since construction does not make the lens jump.
        float t = lastUpdateTime > 0 ? (currentTime - lastUpdateTime) * 0.001f : 0f;
        lastUpdateTime = currentTime;
        lensPosition += sweepDirection * t;
        if (lensPosition > 0.7f) {
            lensPosition = 0.7f;
            sweepDirection = -sweepDirection;
        }
        if (lensPosition < 0.4f) {
            lensPosition = 0.4f;
            sweepDirection = -sweepDirection;
        }

        // AF must be off for LENS_FOCUS_DISTANCE to take effect.
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        // Both values are in diopters, so scaling the near limit by lensPosition picks a point
        // between it and infinity, which is 0.
        Float distance = minimumFocalDistance * lensPosition;
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
    }

    private void setFocusArea(FocusParams.Region region) {
        // Returns without touching the request if CameraSettings disables area focus, the camera
        // reports no AF regions, or the active array size is unknown. A null region clears
        // CONTROL_AF_REGIONS instead.
        if (!CameraSettings.supportsFocusArea()) return;

        Integer maxFocusRegions = cameraSession.getCharacteristics().get(
                CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        if (maxFocusRegions == null || maxFocusRegions <= 0) {
            Log.d("BelritraSDK", "Camera does not support focus on area.");
            return;
        }

        if (region == null) {
            Log.d("BelritraSDK", "Resetting focus area.");
            cameraSession.setRequestParameter(CaptureRequest.CONTROL_AF_REGIONS, null);
            return;
        }

        Log.d("BelritraSDK", "Setting auto focus region: " + region.toString());

        Rect sensorSize = cameraSession.getCharacteristics().get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensorSize == null) return;

        // The region is converted against the active array size, and it is sent as a one-element
        // rectangle array.
        MeteringRectangle sensorRegion = MeteringRegions.toMeteringRectangle(region, new Size(
                sensorSize.width(), sensorSize.height()));
        cameraSession.setRequestParameter(CaptureRequest.CONTROL_AF_REGIONS,
                new MeteringRectangle[]{sensorRegion});
    }

    private boolean containsMode(int[] supportedModes, int mode) {
        for (int m : supportedModes) {
            if (m == mode) return true;
        }
        return false;
    }

    /**
     * Returns one preferred mode: continuous-picture unless CameraSettings marks the device as
     * legacy, then auto, else an empty array. A legacy device that offers both modes gets auto.
     */
    private int[] filterSupportedModes(int[] supportedModes) {
        if (!CameraSettings.isLegacyDevice()
                && containsMode(supportedModes, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
            return new int[]{CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE};
        }
        if (containsMode(supportedModes, CaptureRequest.CONTROL_AF_MODE_AUTO)) {
            return new int[]{CaptureRequest.CONTROL_AF_MODE_AUTO};
        }

        return new int[0];
    }

    private void setExposureArea(FocusParams.Region region) {
        Integer maxExposureRegions = cameraSession.getCharacteristics().get(
                CameraCharacteristics.CONTROL_MAX_REGIONS_AE);

        if (maxExposureRegions == null || maxExposureRegions <= 0) {
            Log.d("BelritraSDK", "Camera does not support exposure on area");
            return;
        }

        Rect sensorSize = cameraSession.getCharacteristics().get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensorSize == null) return;

        // While running, the caller's region is always replaced by this fixed region, so exposure
        // regions are never cleared during that time.
        if (running) {
            region = new FocusParams.Region(0, 0, 0.05f, 1f);
        }

        if (region == null) {
            Log.d("BelritraSDK", "Resetting exposure area.");
            cameraSession.setRequestParameter(CaptureRequest.CONTROL_AE_REGIONS, null);
            return;
        }

        Log.d("BelritraSDK", "Setting AE region: " + region.toString());
        // AE is switched on before the regions are set, since AE regions only affect auto
        // exposure.
        cameraSession.setRequestParameter(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

        MeteringRectangle sensorRegion = MeteringRegions.toMeteringRectangle(region, new Size(
                sensorSize.width(), sensorSize.height()));
        cameraSession.setRequestParameter(CaptureRequest.CONTROL_AE_REGIONS,
                new MeteringRectangle[]{sensorRegion});
    }

    /**
     * Writes only what differs from currentSettings and sends at most one repeatRequest. Example:
     * a new region with the same mode skips the AF-mode block but updates both areas and repeats
     * the request. Identical params with auto set and mode AUTO send no request, yet still trigger
     * autofocus.
     */
    private void applySettings(FocusParams params) {
        boolean updateRequest = false;

        // A null currentSettings, as after onCameraClosed, makes equals fail, so the full mode
        // setup runs.
        if (!params.equals(currentSettings)) {
            cameraSession.setRequestParameter(CaptureRequest.CONTROL_AF_MODE, toAfMode(params.mode));
            switch (params.mode) {
                case INFINITY:
                    // Manual distances are written only when supportsContinuousFocus allows it;
                    // otherwise only the AF mode changes.
                    if (supportsContinuousFocus()) {
                        cameraSession.setRequestParameter(CaptureRequest.LENS_FOCUS_DISTANCE,
                                getHyperfocalDistance());
                    }
                    break;
                case FIXED_DISTANCE:
                    if (supportsContinuousFocus()) {
                        applyFocusDistance(params);
                    }
                    break;
                default:
                    break;
            }
            updateRequest = true;
        }

        // Update region of interest.
        if (currentSettings == null || (params.hasRegion() != currentSettings.hasRegion())
                || (params.hasRegion() && !params.region.equals(currentSettings.region))
                || running) {
            // Areas are also rewritten on every call while running, even with an unchanged region,
            // so setExposureArea keeps applying its fixed region.
            setFocusArea(params.region);
            setExposureArea(params.region);

            updateRequest = true;
        }

        if (updateRequest) {
            cameraSession.repeatRequest();
        }

        // Continuous mode focuses by itself; other modes need an explicit trigger whenever auto is
        // set.
        if (params.auto && params.mode != FocusParams.FocusMode.CONTINUOUS) {
            cameraSession.triggerAutofocus();
        }

        currentSettings = params;
    }

    /**
     * With distanceLock, params.distance 0 gives the near limit (getMaxZoom) and 1 gives the
     * hyperfocal distance, with a linear step between. Example: near 10, hyperfocal 0.5, distance
     * 0.25 gives (10 - 0.5) * 0.75 + 0.5 = 7.625. Without the lock the raw value is sent.
     */
    private void applyFocusDistance(FocusParams params) {
        if (params.distanceLock) {
            float h = getHyperfocalDistance();
            float d = (getMaxZoom() - h) * (1f - params.distance) + h;
            cameraSession.setRequestParameter(CaptureRequest.LENS_FOCUS_DISTANCE, d);
        } else {
            cameraSession.setRequestParameter(CaptureRequest.LENS_FOCUS_DISTANCE, params.distance);
        }
    }

    /**
     * Android AUTO maps to the native manual mode, both continuous modes to native auto, and OFF
     * to fixed. Any other mode gives 0, which adds nothing to the mask in getPreviewFormat.
     */
    private static int toNativeFocusMode(int androidMode) {
        switch (androidMode) {
            case CaptureRequest.CONTROL_AF_MODE_AUTO:
                return Native.SC_CAMERA_FOCUS_MODE_MANUAL_get();
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return Native.SC_CAMERA_FOCUS_MODE_AUTO_get();
            case CaptureRequest.CONTROL_AF_MODE_OFF:
                return Native.SC_CAMERA_FOCUS_MODE_FIXED_get();
        }
        return 0;
    }

    private void applyRotation(Context context) {
        if (cameraSession == null) return;

        // When the inherited set has no height, updateTransform recomputes the whole view
        // transform instead of passing an angle to the session.
        if (set.height() < 1) {
            updateTransform(context);
            return;
        }

        int angle = getDisplayOrientation(context);
        cameraSession.isTransitional(angle);
    }

    /**
     * Turns off edge enhancement and noise reduction in the repeating request; onResolutionChosen
     * calls it each time a size is chosen.
     */
    private void disableEdgeEnhancement() {
        cameraSession.updateRequest(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder builder) {
                builder.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF);
                builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF);
            }
        });
    }

    private void enableAutoFocusDelayed() {
        cameraSession.post(new Runnable() {
            @Override
            public void run() {
                focusReady = true;
            }
        });
    }

    /**
     * Decides whether manual lens distances may be written. It is true when focus control is
     * disabled here, on FULL hardware, on back cameras of a few models matched by name, or when
     * MANUAL_SENSOR is listed.
     */
    private boolean supportsContinuousFocus() {
        if (!this.focusEnabled) {
            return true;
        }

        Integer hardwareLevel = cameraSession.getCharacteristics().get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        if (hardwareLevel != null
                && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
            return true;
        }

        String model = CameraProfile.normalizeModel(Build.MODEL);
        if (Build.MODEL.equals("MHA-L29") || CameraProfile.isGalaxyJ327Model(model)
                || CameraProfile.isGalaxyXcover4Model(model)
                || CameraProfile.isGalaxyA520Model(model)) {
            if (getFacing() == Facing.BACK) {
                return true;
            }
        }

        // A null capabilities array shows up as a NullPointerException in the loop and counts as
        // unsupported.
        try {

            int[] caps = cameraSession.getCharacteristics().get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            for (int cap : caps) {
                if (cap == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) {
                    return true;
                }
            }
        } catch (NullPointerException NPE) {
            // We haven't the characteristics yet.
            return false;
        }

        return false;
    }

    /**
     * Routes session events into this controller. Status, error and close events go to
     * notifyListeners; 0 is sent after a resolution is chosen and 1 after close.
     */
    private final class CameraCallback implements CameraCallbacks {

        @Override
        public void onStatusChanged(int id, String errorDescription) {
            notifyListeners(id, errorDescription);
        }

        @Override
        public void onSessionReady() {

        }

        @Override
        public void onCaptureStarted(CaptureRequest request, long frameId) {
            // frameProcessor is assigned in onResolutionChosen, so this requires that callback to
            // come before any capture start.
            frameProcessor.onRequestSubmitted(request, frameId);
        }

        @Override
        public void onFrame(Image yuvImage, TotalCaptureResult result) {
            // A FocusParams left in pendingEvent is applied before the frame is handled, then
            // cleared so it runs only once.
            if (pendingEvent != null) {
                applySettings(pendingEvent);
                pendingEvent = null;
            }

            // A missing or unavailable flash state reports 0; otherwise FIRED reports 2 and any
            // other state reports 1.
            Integer flashState = result.get(CaptureResult.FLASH_STATE);
            if (flashState == null || flashState == CaptureResult.FLASH_STATE_UNAVAILABLE) {
                torchObservable.set(0);
            } else {
                boolean torchOn = false;
                if (flashState == CaptureResult.FLASH_STATE_FIRED) {
                    torchOn = true;
                }
                torchObservable.set(torchOn ? 2 : 1);
            }

            // Metadata is built from the image and result before the image can be dropped or
            // closed below.
            FrameMetadata metadata = CaptureResultConverter.buildCameraState(yuvImage, cameraSession, result);
            // Only one frame is held for the host; while the previous one is still marked ready,
            // the new image is closed and skipped so the reader gets its buffer back.
            if (frameBuffer.isFrameReady()) {
                yuvImage.close();
                return;
            }
            frameBuffer.loadImage(yuvImage);
            // The image is closed right after loadImage, before host.onFrame reads frameBuffer.
            yuvImage.close();
            try {
                host.onFrame(frameBuffer, metadata);
                // Each frame handed to the host moves the focus sweep one step in the repeating
                // request.
                cameraSession.updateRequest(new Camera2Controller.RequestConfigurer() {
                    @Override
                    public void configure(CaptureRequest.Builder builder) {
                        applyFocusSweep(builder);
                    }
                });
            } catch (IllegalStateException e) {
                // An IllegalStateException from the host call or the request update is only
                // logged, and this frame's sweep step is skipped.
                Log.w("BelritraSDK", "the image has already been closed");
            }
        }

        @Override
        public void onResolutionChosen(PreviewSizeSelector.Size2 sizeSelection) {
            // The exposure listener is rebuilt from the current characteristics for each chosen
            // resolution, and it applies exposure right away using the inherited zoomRatio.
            frameProcessor = ParameterListenerFactory.create(cameraSession.getCharacteristics());
            frameProcessor.adjustExposure(cameraSession, zoomRatio);
            disableEdgeEnhancement();

            width = sizeSelection.width;
            height = sizeSelection.height;

            // Default FocusParams are pushed so the first requests have a known focus and area
            // setup before listeners are told 0.
            applySettings(new FocusParams());

            notifyListeners(0, "");
        }

        @Override
        public void onCameraClosed() {
            notifyListeners(1, "");
            currentSettings = null;
        }

        @Override
        public void onCameraError(int id, String errorDescription) {
            notifyListeners(id, errorDescription);
        }

    }
}
