/*
 * Abstract base for camera controllers: static factories choose Camera1 or Camera2 from the SDK
 * level, a host property and the camera profile, then build a matching controller and preview
 * device. Subclasses implement opening, preview, focus, zoom and torch, while this base holds
 * shared state such as the state code, frame size, facing, preview rect, settings and size
 * selector. notifyListeners relays state codes to weakly held listeners and reads cameraConfig for
 * CAMERA_INITIALIZED, so configure must run first. handleEvent keeps one focus event in
 * pendingEvent until the subclass reports ready.
 */
package com.belritra.base.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.belritra.base.camera.CameraSettings;
import com.belritra.barcodepicker.PickerHost;
import com.belritra.base.camera.camera2.Camera2Controller2;
import com.belritra.base.camera.camera2.TransformUtils;
import com.belritra.base.camera2.CameraProfile;
import com.belritra.base.camera.resolution.AspectSizeSelector;
import com.belritra.base.camera.resolution.LargestSizeSelector;
import com.belritra.base.camera.resolution.PreviewSizeSelector;
import com.belritra.base.camera.resolution.SmallSizeSelector;
import com.belritra.base.util.ObservableValue;
import com.belritra.base.util.ValueListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public abstract class CameraController {
    public static final int CAMERA_CLOSED = 1;
    public static final int CAMERA_ERROR = 2;
    public static final int CAMERA_INITIALIZED = 0;
    static float defaultZoom = -1.0f;
    public static final int NO_TORCH = 0;
    public static final int RESOLUTION_MODE_1080P = 1;
    public static final int RESOLUTION_MODE_720P = 0;
    public static final int RESOLUTION_MODE_MAX = 2;
    public static final int TORCH_OFF = 1;
    public static final int TORCH_ON = 2;
    protected CameraProfile cameraConfig;
    protected CameraDevice2 device = null;
    protected FocusParams pendingEvent = null;
    /**
     * Holds the facing set by setFacing and returned by getFacing; it is separate from
     * pendingFacing, which listeners receive.
     */
    protected Facing deviceListener = Facing.BACK;
    private final boolean mirrored;
    protected int height;
    protected FrameListener host;
    /**
     * Listeners are held weakly; cleared references stay in the set until clearListeners and are
     * skipped when notifying.
     */
    private HashSet<WeakReference<CameraListener>> listeners = new HashSet<>();
    /**
     * Preview rect from setPreviewRect, passed to TransformUtils in updateTransform; null until
     * set.
     */
    protected RectF set;
    protected boolean locked = false;
    /**
     * Starts at 0, which is CAMERA_INITIALIZED, so setState(CAMERA_INITIALIZED) on a fresh
     * controller does not call onStateChanged.
     */
    private int state = 0;
    protected boolean running = false;
    /**
     * Starts at 0, which is NO_TORCH.
     */
    protected ObservableValue<Integer> torchObservable = new ObservableValue<>(0);
    Facing pendingFacing = Facing.BACK;
    protected CameraSettings settings = new CameraSettings();
    /**
     * Both stay -1 until setSensorSize is called.
     */
    int sensorWidth = -1;
    int sensorHeight = -1;
    /**
     * Null until configure or setResolutionMode assigns a selector.
     */
    protected PreviewSizeSelector resolution = null;
    protected Float zoomRatio = null;
    protected int width;

    public enum Facing {
        BACK,
        FRONT
    }

    public enum CameraApi {
        CAMERA1,
        CAMERA2
    }

    protected abstract void onStateChanged(int state);

    public abstract void setDisplayRotation(int rotation);

    public abstract void pause();

    public abstract boolean attachDevice(CameraDevice2 deviceInterface);

    public abstract boolean postToCamera();

    public abstract void prepare(Context context);

    public abstract void open(Context context) throws Exception;

    /**
     * Java's % keeps the sign of the dividend, so the extra +360 and second % map negatives into
     * 0..359; for example, -90 gives -90, then 270, then 270.
     */
    public static int normalizeAngle(int angle) {
        return ((angle % 360) + 360) % 360;
    }

    public int getState() {
        return this.state;
    }

    public static CameraApi selectCameraApi(PickerHost host, CameraProfile config) {
        // Camera2 exists only from API 21, so older devices always use Camera1.
        if (Build.VERSION.SDK_INT < 21) {
            return CameraApi.CAMERA1;
        }
        int camera2Pref = host.getIntProperty("enable_camera2_api");
        // Any other preference value leaves the choice to the camera profile.
        CameraApi cameraApi = camera2Pref == 1 ? CameraApi.CAMERA2 : camera2Pref == 0 ? CameraApi.CAMERA1 : config.usesContinuousFocus() ? CameraApi.CAMERA2 : CameraApi.CAMERA1;
        return cameraApi;
    }

    /**
     * Uses the same choice as createDevice, so for the same host and profile the controller and
     * device match: CameraController2 for Camera1 and Camera2Controller2 for Camera2.
     */
    public static CameraController createCamera(Context context, PickerHost host, CameraProfile config) {
        switch (selectCameraApi(host, config)) {
            case CAMERA1:
                return new CameraController2();
            case CAMERA2:
                Camera2Controller2 controller = new Camera2Controller2();
                // A property value of 1 turns focus off on the Camera2 controller; any other value
                // leaves it at the controller's default.
                if (host.getIntProperty("disableFixedLensPositionSupportCheck") == 1) {
                    controller.setFocusEnabled(false);
                }
                return controller;
            default:
                throw new RuntimeException("Unsupported camera api version");
        }
    }

    public static CameraDevice2 createDevice(Context context, CameraDevice2.CameraDeviceListener listener, CameraProfile config, PickerHost host) {
        CameraApi api = selectCameraApi(host, config);
        switch (api) {
            case CAMERA1:
                // Under Camera1 the profile decides between a texture-view and a surface preview;
                // Camera2 always gets a texture view.
                return config.useTextureView() ? new TextureViewPreview(context, host, listener) : new SurfacePreview(context, listener);
            case CAMERA2:
                return new TextureViewPreview(context, host, listener);
            default:
                throw new RuntimeException("Unknown camera API version.");
        }
    }

    public CameraController(boolean isFaceMirrored) {
        this.mirrored = isFaceMirrored;
    }

    /**
     * Maps the display's rotation constants 0 to 3 to degrees; a null context, or any other value,
     * gives 0.
     */
    public static int getDisplayRotation(Context context) {
        int rotation = 0;
        if (context == null) {
            return 0;
        }
        switch (((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation()) {
            case 0:
                rotation = 0;
                break;
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
                break;
        }
        return rotation;
    }

    public void setSensorSize(int width, int height) {
        this.sensorWidth = width;
        this.sensorHeight = height;
    }

    /**
     * Runs under the listener lock, so callbacks execute while it is held. For CAMERA_INITIALIZED
     * the preview size is recomputed from cameraConfig and the current width and height for each
     * live listener. CAMERA_CLOSED calls onFrame, CAMERA_ERROR passes reason to onError, and any
     * other code does nothing.
     */
    protected void notifyListeners(int state, String reason) {
        synchronized (this.listeners) {
            CameraProfile.PreviewSize selectedResolution;
            switch (state) {
                case CAMERA_INITIALIZED:
                    for (WeakReference<CameraListener> listenerRef : this.listeners) {
                        if (!(listenerRef == null || listenerRef.get() == null)) {
                            selectedResolution = this.cameraConfig.createPreviewSize(this.width, this.height);
                            listenerRef.get().onFrameConfigured(this, this.pendingFacing, selectedResolution.width, selectedResolution.height);
                        }
                    }
                    return;
                case CAMERA_CLOSED:
                    for (WeakReference<CameraListener> listenerRef : this.listeners) {
                        if (!(listenerRef == null || listenerRef.get() == null)) {
                            listenerRef.get().onFrame(this);
                        }
                    }
                    return;
                case CAMERA_ERROR:
                    for (WeakReference<CameraListener> listenerRef : this.listeners) {
                        if (!(listenerRef == null || listenerRef.get() == null)) {
                            listenerRef.get().onError(reason);
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Duplicates are detected by identity against live references only, so re-adding a listener
     * whose reference was cleared adds a new entry.
     */
    public void addListener(CameraListener listener) {
        synchronized (this.listeners) {
            for (WeakReference<CameraListener> wr : this.listeners) {
                if (wr.get() != null && wr.get() == listener) {
                    return;
                }
            }
            this.listeners.add(new WeakReference<>(listener));
        }
    }

    public void setPreviewRect(RectF value) {
        this.set = value;
    }

    /**
     * A null argument or settings equal to the current ones change nothing; otherwise
     * settings.copy() is stored.
     */
    public void setSettings(CameraSettings settings) {
        boolean changed = false;
        if (settings != null && !settings.equals(this.settings)) {
            changed = true;
        }
        if (changed) {
            this.settings = settings.copy();
            // Cycle the state so the new settings are applied.
            if (this.state == CAMERA_ERROR) {
                setState(CAMERA_CLOSED);
                setState(CAMERA_ERROR);
            }
        }
    }

    /**
     * Replaces the size selector with the profile's, discarding any chosen earlier through
     * setResolutionMode.
     */
    public void configure(CameraProfile profile, FrameListener listener) {
        this.cameraConfig = profile;
        this.resolution = this.cameraConfig.createPreviewRenderer();
        this.host = listener;
    }

    public void setFacing(Facing facing) {
        this.deviceListener = facing;
    }

    /**
     * IGNORE events are dropped; when not ready the event is stored in pendingEvent, overwriting
     * any earlier pending one, so only the latest survives.
     */
    public final void handleEvent(FocusParams params) {
        if (params.mode != FocusParams.FocusMode.IGNORE) {
            if (isReady()) {
                processEvent(params);
            } else {
                this.pendingEvent = params;
            }
        }
    }

    protected abstract void processEvent(FocusParams params);

    public void setZoomRatio(Float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public abstract void setZoom(float value);

    public abstract float getZoom();

    public abstract float getMaxZoom();

    /**
     * onStateChanged fires only on an actual change; setting the same state twice is a no-op.
     */
    public final void setState(int state) {
        if (this.state != state) {
            this.state = state;
            onStateChanged(state);
        }
    }

    public void setEnabled(boolean enabled) {
        this.running = enabled;
    }

    public void addTorchListener(ValueListener<Integer> listener) {
        this.torchObservable.addListener(listener);
    }

    public void removeTorchListener(ValueListener<Integer> listener) {
        this.torchObservable.removeListener(listener);
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    /**
     * Keeps the current selector if it already has the requested type, otherwise installs a new
     * one; for example, mode 1 with an AspectSizeSelector already set keeps that instance. Unknown
     * modes throw.
     */
    public void setResolutionMode(int mode) {
        switch (mode) {
            case RESOLUTION_MODE_720P:
                if (this.resolution == null || !(this.resolution instanceof SmallSizeSelector)) {
                    this.resolution = new SmallSizeSelector();
                    return;
                }
                return;
            case RESOLUTION_MODE_1080P:
                if (this.resolution == null || !(this.resolution instanceof AspectSizeSelector)) {
                    this.resolution = new AspectSizeSelector();
                    return;
                }
                return;
            case RESOLUTION_MODE_MAX:
                if (this.resolution == null || !(this.resolution instanceof LargestSizeSelector)) {
                    this.resolution = new LargestSizeSelector();
                    return;
                }
                return;
            default:
                throw new RuntimeException("Unknown resolution mode: " + mode);
        }
    }

    /**
     * Turns the torch off and releases before reopening; an exception from open is printed and
     * swallowed, so the caller is not told and the state is not changed here.
     */
    public void start(Context context) {
        setTorch(false);
        release();
        try {
            open(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void setTorch(boolean value);

    /**
     * When the torch is on, the state first moves to CAMERA_CLOSED; setTorch(true) is called
     * either way.
     */
    public void resume() {
        if (getTorchState() == TORCH_ON) {
            setState(CAMERA_CLOSED);
        }
        setTorch(true);
    }

    public abstract boolean isPreviewing();

    public abstract void release();

    /**
     * Does nothing without a device; a TextureView gets a transform built from the frame size and
     * preview rect, and any other view gets an identity matrix.
     */
    protected void updateTransform(Context context) {
        if (this.device != null) {
            View v = this.device.getView();
            Matrix m = v instanceof TextureView ? TransformUtils.getFocusTransform((TextureView) v, context, this.width, this.height, this.set) : new Matrix();
            this.device.setTransform(m);
        }
    }

    public abstract boolean isReady();

    public abstract int getPreviewFormat();

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public abstract boolean isFrontFacing();

    public Facing getFacing() {
        return this.deviceListener;
    }

    /**
     * Front cameras combine sensor and display angles, back cameras subtract them. Example: front
     * sensor 270 with display 180 gives 360 - 450 = -90, which normalizeAngle turns into 270; back
     * sensor 90 with display 90 gives 0.
     */
    public int getDisplayOrientation(Context context) {
        int result;
        int orientation = getSensorOrientation();
        int degrees = getDisplayRotation(context);
        if (isFrontFacing()) {
            result = (360 - (orientation + degrees)) % 360;
        } else {
            result = ((orientation - degrees) + 360) % 360;
        }
        return normalizeAngle(result);
    }

    public abstract int getSensorOrientation();

    public abstract boolean isFocused();

    /**
     * On only when the torch state is TORCH_ON.
     */
    public boolean isTorchOn() {
        return getTorchState() == TORCH_ON;
    }

    /**
     * Unboxes the observable's Integer, compared elsewhere against NO_TORCH, TORCH_OFF and
     * TORCH_ON.
     */
    public int getTorchState() {
        return ((Integer) this.torchObservable.get()).intValue();
    }

    /**
     * Removes every entry, live listeners included.
     */
    public void clearListeners() {
        synchronized (this.listeners) {
            this.listeners.clear();
        }
    }
}
