/*
 * Runs one Camera2 camera on a single shared handler thread. A start request opens the device
 * chosen by facing, and the device callback then builds a capture session that streams every frame
 * both to a TextureView preview and to a YUV_420_888 ImageReader. Each reader image is paired with
 * its capture result by sensor timestamp before it reaches CameraCallbacks.onFrame. Most methods
 * must run on that handler thread and throw otherwise, while public entry points such as
 * startCamera, setPreview and stop post their work there. Request work queued before a session
 * exists waits in pendingTasks until onConfigured calls flushPendingWork, and the inherited state
 * methods drive onStart and onStop, which open and close the device.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.belritra.base.camera.TextureViewPreview;
import com.belritra.base.camera.CameraController.Facing;
import com.belritra.base.camera.resolution.PreviewSizeSelector;
import com.belritra.base.camera.resolution.PreviewSizeSelector.Size2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@TargetApi(21)
public class Camera2Controller extends CameraStateMachine {

    /**
     * Receives device events on sHandler because openCamera passes that handler. An opened device
     * is stored and followed at once by openSession, a disconnect stops the controller, and an
     * error is reported by its description.
     */
    private final class DeviceStateCallback extends CameraDevice.StateCallback {

        public DeviceStateCallback(String cameraId) {
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // onStop sets state 4 before closing the device, and this callback moves the state to
            // 2 once the close has finished.
            if (Thread.currentThread().getId() != sHandlerThread.getId()) {
                throw new RuntimeException(CALL_ON_CAMERA_THREAD);
            }
            setCurrentState(2);
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            forceStop();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // stateName maps the error code to text, and reportError then logs it, notifies the
            // listener with code 2 and calls forceStop.
            reportError(stateName(error));
        }

        @Override
        public void onOpened(CameraDevice camera) {
            // The device must be stored before openSession, which returns early while cameraDevice
            // is null; openSession also returns early if no preview has been set yet, in which
            // case setPreview opens the session later.
            cameraDevice = camera;
            openSession();
        }
    }

    /**
     * Forwards per-frame capture events: completed results go to the session's FrameSynchronizer
     * to be matched with images, while start events go to the listener right away with the request
     * and timestamp.
     */
    private final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback {
        private final FrameSynchronizer synchronizer;

        SessionCaptureCallback(FrameSynchronizer sync) {
            synchronizer = sync;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            synchronizer.addResult(request, result);
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
                                     long timestamp, long frameNumber) {
            listener.onCaptureStarted(request, timestamp);
        }

    }

    private final class SessionStateCallback extends CameraCaptureSession.StateCallback {
        final ImageReader reader;
        final Size2 resolution;

        /**
         * Each session gets a fresh FrameSynchronizer shared by its image listener and a new
         * capture callback. The controller's captureCallback is replaced here, so later requests
         * feed results into the same synchronizer that receives this session's images.
         */
        SessionStateCallback(ImageReader reader, ImageListener imageListener,
                             Size2 resolution) {
            this.resolution = resolution;
            this.reader = reader;

            FrameSynchronizer synchronizer = new FrameSynchronizer();

            imageListener.setSynchronizer(synchronizer);

            captureCallback = new SessionCaptureCallback(synchronizer);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            reportError("session configuration failed");
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // onStop clears cameraDevice, so a session that finishes configuring after the camera
            // was stopped is ignored.
            if (cameraDevice == null) {
                return;
            }
            captureSession = session;
            listener.onSessionReady();
            try {
                // The first repeating request uses the builder prepared in openSession, which
                // targets both the reader and the preview surface.
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, sHandler);
            } catch (Exception ex) {
                reportError(FAILED_TO_GIVE_ACCESS);
                return;
            }
            listener.onResolutionChosen(resolution);
            // State 1 is set before flushPendingWork so that queued tasks find captureSession set
            // and can restart the repeating request; openSession and isTransitional also test for
            // this state.
            setCurrentState(1);
            listener.onStatusChanged(0, "");
            flushPendingWork();
        }
    }

    private final class ImageListener implements ImageReader.OnImageAvailableListener {
        private FrameSynchronizer synchronizer;
        int missedFrames = 0;

        public void setSynchronizer(FrameSynchronizer sync) {
            synchronizer = sync;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image frame;
            try {
                // With the reader limited to two images, acquireLatestImage throws
                // IllegalStateException when the consumer still holds the maximum number; that
                // frame is then skipped.
                frame = reader.acquireLatestImage();

            } catch (IllegalStateException ex) {
                // missedFrames cycles from 0 to 29, so the warning is logged on the first failure
                // and then on every thirtieth one: failures 1, 31 and 61 log, and those in between
                // do not.
                if (missedFrames == 0) {
                    Log.w(TAG, "No buffer available for next image.");
                }
                missedFrames = (missedFrames + 1) % 30;
                return;
            }
            // acquireLatestImage returns null when no new image is waiting, for instance when an
            // earlier call already consumed it.
            if (frame == null) {
                return;
            }
            synchronizer.addImage(frame);
        }
    }

    /**
     * Pairs captured images with their capture results by sensor timestamp, dropping the older
     * entry whenever the timestamps do not match.
     */
    final private class FrameSynchronizer {

        final private class PendingResult {
            CaptureRequest request;
            TotalCaptureResult result;

            private PendingResult(CaptureRequest request, TotalCaptureResult result) {
                this.request = request;
                this.result = result;
            }
        }

        /**
         * images holds reader frames not yet matched (at most one right after addImage), and
         * results holds completed capture results in arrival order.
         */
        final private Queue<Image> images = new LinkedList<Image>();
        final private Queue<PendingResult> results = new LinkedList<PendingResult>();

        /**
         * Compares the heads of both queues until one of them is empty, dropping whichever head is
         * older. With an image at 100 and results at 90 and 100, the result at 90 is removed, then
         * 100 matches and the pair goes to onFrame. A dropped image is closed to return its
         * buffer, while a matched image is handed to the listener without being closed here.
         */
        private void matchFrames() {
            while (!images.isEmpty() && !results.isEmpty()) {
                long tsImage = images.peek().getTimestamp();
                long tsResult = results.peek().result.get(CaptureResult.SENSOR_TIMESTAMP);
                if (tsImage < tsResult) {
                    images.poll().close();
                } else if (tsImage > tsResult) {
                    results.remove();
                } else {
                    PendingResult result = results.poll();
                    listener.onFrame(images.poll(), result.result);
                }
            }
        }

        void addResult(CaptureRequest request, TotalCaptureResult result) {
            results.add(new PendingResult(request, result));
            matchFrames();
        }

        void addImage(Image frame) {
            // Only the newest image waits. Any image still unmatched is closed before the new one
            // is queued, so when images run ahead of their results, the older frames are lost
            // rather than buffered.
            while (!images.isEmpty()) {
                images.poll().close();
            }
            images.add(frame);
            matchFrames();
        }
    }

    /**
     * Edits a CaptureRequest.Builder in place; used to apply or queue request changes on the
     * camera thread.
     */
    interface RequestConfigurer {
        void configure(CaptureRequest.Builder builder);

    }

    private static final String CALL_ON_CAMERA_THREAD = "Make sure you call this method only on the camera's looper thread.";

    private static final String FAILED_TO_GIVE_ACCESS = "the camera failed to give access";

    static final String TAG = "BelritraSDK";
    /**
     * Shared by all controller instances: the first constructor creates and starts the thread, and
     * every later instance reuses it. Device, session and reader callbacks are all delivered on
     * it.
     */
    private static Handler sHandler;
    private static HandlerThread sHandlerThread;
    private static final boolean CHECK_LOOP = true;

    /**
     * Set in onConfigured and cleared by openSession and onStop. isCapturing reports it, and
     * startRepeating, captureRequest and triggerAutofocus do nothing without it.
     */
    private CameraCaptureSession captureSession;
    private SessionCaptureCallback captureCallback;

    private Context context;
    private CameraManager cameraManager = null;
    private CameraDevice cameraDevice = null;
    private Facing cameraPosition;

    /**
     * Created for each session in openSession and targeted at both the reader and the preview
     * surface.
     */
    private CaptureRequest.Builder requestBuilder;

    private ImageReader captureReader;
    private Surface previewSurface;

    private TextureViewPreview preview;
    private CameraCharacteristics characteristics = null;

    private PreviewSizeSelector resolutionSelector = null;
    private Size2 resolution = null;

    /**
     * pendingTasks holds work waiting for a configured session; both lists are emptied by
     * flushPendingWork, onStart and onStop.
     */
    private ArrayList<RequestConfigurer> pendingRequests = new ArrayList<RequestConfigurer>();
    private ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();
    private CameraCallbacks listener;

    /**
     * Constructs an initialized camera controller to open and configure the camera.
     */

    public Camera2Controller(CameraCallbacks callbacks) {

        listener = callbacks;

        // Only the first controller creates the thread, and nothing in this class stops it.
        if (sHandlerThread == null) {
            sHandlerThread = new HandlerThread("CameraHandler");
            sHandlerThread.start();
            sHandler = new Handler(sHandlerThread.getLooper());
        }

    }

    /**
     * Find the id of the front- or back facing camera, depending on the
     * "cameraFacing" parameter.
     *
     * @return the id of the front- or back-facing camera, as used by the
     * underlying Camera2 API. If no camera matches the front/back
     * criterion, return the id of the first available camera. If
     * no cameras are available at all, return <code>null</code>.
     * @throws CameraAccessException see {@link CameraManager#getCameraCharacteristics(String)}
     */
    private String findCameraId(CameraManager manager, Facing cameraFacing)
            throws CameraAccessException {
        // Cameras that report no LENS_FACING are skipped in the loop, but can still be returned as
        // the first id.
        String[] list = manager.getCameraIdList();
        for (String id : list) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

            if (facing != null) {
                if (facing == CameraCharacteristics.LENS_FACING_BACK &&
                        cameraFacing == Facing.BACK) {
                    return id;
                } else if (facing == CameraCharacteristics.LENS_FACING_FRONT &&
                        cameraFacing == Facing.FRONT) {
                    return id;
                }
            }
        }
        // If we got here, then we couldn't find a camera matching the
        // front/back specification. Return the first camera (if there is
        // one) in that case.
        if (list.length > 0) {
            return list[0];
        }
        return null;
    }

    /**
     * Open the camera.
     *
     * @param callback Callback object to inform of the success or failure of
     *                 the camera opening operation.
     * @param id       The id of the camera to be opened.
     */
    private void openCamera(DeviceStateCallback callback, String id) {
        try {
            // Device callbacks arrive on sHandler, and this runs on that thread, so onOpened
            // cannot run before characteristics is assigned on the next line, which
            // computeCaptureResolution relies on.
            cameraManager.openCamera(id, callback, sHandler);
            characteristics = cameraManager.getCameraCharacteristics(id);
            return;
        } catch (CameraAccessException | SecurityException ex) {
        }
        // Reached only when one of the two calls threw; both exception types lead to the same
        // report.
        reportError(FAILED_TO_GIVE_ACCESS);
    }

    /**
     * Synchronize the modification of the request builder object adequately.
     *
     * @param first the first request parameter modifier, applied to the request builder on the
     *              handler thread, or queued if the request builder isn't ready yet
     * @param last  the second request parameter modifier, applied to the request builder after
     *              the repeating request has been built
     */

    private void configureAndRepeat(RequestConfigurer first, RequestConfigurer last) {
        // The direct path needs both the camera thread and a builder. Otherwise the work is
        // posted; if the builder is still null then, both modifiers are queued as one task.
        if (Thread.currentThread().getId() == sHandlerThread.getId() && requestBuilder != null) {
            first.configure(requestBuilder);
            startRepeating(last);
        } else {
            post(new Runnable() {
                public void run() {
                    if (requestBuilder == null) {
                        // flushPendingWork runs queued tasks once the session is configured, so
                        // first is applied before the repeating request is built.
                        pendingTasks.add(new Runnable() {
                            public void run() {
                                first.configure(requestBuilder);
                                startRepeating(last);
                            }
                        });
                        return;
                    }
                    first.configure(requestBuilder);
                    startRepeating(last);
                }
            });
        }
    }

    /**
     * Queues the runnable on the shared camera thread, where it runs after any work posted
     * earlier.
     */
    void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    /**
     * Closes the reader and releases the Surface made from the SurfaceTexture. openSession calls
     * this before creating new ones, and onStop calls it after closing the device.
     */
    private void releaseSurfaces() {
        if (captureReader != null) {
            captureReader.close();
            captureReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    /**
     * Report an error to the listener and bring the camera to halt.
     *
     * @param info a String describing the encountered error.
     */
    private void reportError(String info) {
        Log.e(TAG, info);
        listener.onCameraError(2, info);
        forceStop();
    }

    /**
     * Check with the actual camera characteristics whether the YUV 420_888-format is available for
     * image buffers.
     *
     * @return whether YUV 420_888 is supported
     */
    private boolean supportsYuvOutput(StreamConfigurationMap map) {
        for (int format : map.getOutputFormats()) {
            if (format == ImageFormat.YUV_420_888) {
                return true;
            }
        }
        return false;
    }

    private void start(Facing facing, final Context ctx) {

        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }

        context = ctx;
        cameraPosition = facing;

        // onStart reads context and cameraPosition, so both are stored before the desired state
        // changes.
        setDesiredState(1);

    }

    /**
     * Abstraction for repeated setting of capture requests. Checks all relevant conditions which
     * might rule out setting the request.
     *
     * @param request modifier applied to the request builder after the repeating request has been
     *                built, may be <code>null</code>
     * @return whether the repetition command could be carried out
     */
    private boolean startRepeating(RequestConfigurer request) {
        // Returns false without reporting when no session, device or builder exists yet; only a
        // failing call into the session reports an error.
        if (captureSession == null || cameraDevice == null) {
            return false;
        }
        if (requestBuilder == null) {
            return false;
        }
        try {
            CaptureRequest req;
            // The request is built before the modifier runs, so the repeating request sent now
            // lacks the modifier's changes; they reach the next request built from requestBuilder.
            req = requestBuilder.build();
            if (request != null) {
                request.configure(requestBuilder);
            }
            captureSession.setRepeatingRequest(req, captureCallback, sHandler);
            return true;
        } catch (CameraAccessException | SecurityException | IllegalStateException |
                UnsupportedOperationException ex) {
        }
        reportError(FAILED_TO_GIVE_ACCESS);
        return false;
    }

    /**
     * Translate error codes into descriptive strings.
     *
     * @param code an error code obtained from the underlying camera API.
     * @return a short human-readable description of the error.
     */
    private String stateName(int code) {
        switch (code) {
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                return "fatal camera error";
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                return "camera is disabled";
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                return "camera already in use";
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                return "camera service encountered a fatal error";
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                return "max number of used cameras reached";
            default:
                return "unknown error";
        }
    }

    private void stopOnCameraThread() {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        setDesiredState(2);
    }

    /**
     * Let the resolution selector choose a capture size among the available YUV 420_888 output
     * sizes.
     *
     * @return the selected best capture size
     */
    private Size2 computeCaptureResolution() {
        StreamConfigurationMap map;
        // Without a stream configuration map or YUV_420_888 support, the listener gets error 2 and
        // INVALID_SIZE is returned instead of a chosen size.
        map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null || !supportsYuvOutput(map)) {
            Log.e(TAG, "Could not compute best capture resolution. Unsupported camera.");
            listener.onCameraError(2, "Unsupported camera.");
            return PreviewSizeSelector.INVALID_SIZE;
        }
        List<Size2> sizes = new ArrayList<Size2>();
        // Each platform Size is copied into a Size2 for the selector; resolutionSelector must have
        // been set through setResolutionSelector before a session opens.
        for (Size size : map.getOutputSizes(ImageFormat.YUV_420_888)) {
            sizes.add(new Size2(size.getWidth(), size.getHeight()));
        }

        return resolutionSelector.chooseSize(context, sizes);
    }

    /**
     * Open the capture session if the camera has been opened, we are in a proper state, and a UI
     * surface is available to display the camera viewfinder in. If the camera is already
     * operative, do nothing.
     */
    private void openSession() {

        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }

        // Both a preview and an opened device are needed, so whichever of setPreview and onOpened
        // comes last actually opens the session.
        if (preview == null) {
            return;
        }
        if (cameraDevice == null) {
            return;
        }

        // State 1 is set once a session has been configured, so a running session is left
        // untouched.
        if (applyDesiredState()) {
            return;
        }

        captureSession = null;

        ArrayList<Surface> surfaces = new ArrayList<Surface>();

        TextureView textureView = preview.getTextureView();

        if (textureView == null) {
            return;
        }
        final SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        if (surfaceTexture == null) {
            return;
        }
        resolution = computeCaptureResolution();

        // Frees the previous reader and preview surface before new ones replace them in the
        // fields.
        releaseSurfaces();
        // The reader holds at most two images at once; ImageListener handles the case where both
        // are still held.
        final ImageReader imageReader = ImageReader.newInstance(
                resolution.width,
                resolution.height,
                ImageFormat.YUV_420_888,
                2); //Count is just the buffered image count

        // The preview buffers get the same size as the capture reader, so both outputs of the
        // session use the chosen resolution.
        surfaceTexture.setDefaultBufferSize(resolution.width,
                resolution.height);

        Surface surface = new Surface(surfaceTexture);
        captureReader = imageReader;
        previewSurface = surface;

        Surface cpuCaptureSurface = imageReader.getSurface();
        surfaces.add(cpuCaptureSurface);
        surfaces.add(surface);

        ImageListener imageListener = new ImageListener();
        imageReader.setOnImageAvailableListener(imageListener, sHandler);
        try {

            // Every request built from this builder targets both surfaces, so each frame goes to
            // the preview and to the reader.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            requestBuilder.addTarget(cpuCaptureSurface);
            requestBuilder.addTarget(surface);

            // Setup finishes asynchronously in SessionStateCallback on sHandler, either in
            // onConfigured or in onConfigureFailed.
            cameraDevice.createCaptureSession(surfaces,
                    new SessionStateCallback(imageReader, imageListener, resolution), sHandler);

        } catch (CameraAccessException | UnsupportedOperationException |
                IllegalArgumentException | SecurityException ex) {
            reportError(FAILED_TO_GIVE_ACCESS);
        }

    }

    private void flushPendingWork() {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        // Tasks run before pendingRequests. The second loop stops at the first repeating request
        // that fails, and the clear then discards the rest.
        for (Runnable runnable : pendingTasks) {
            runnable.run();
        }
        pendingTasks.clear();

        for (RequestConfigurer configurer : pendingRequests) {
            if (!startRepeating(configurer)) {
                break;
            }
        }
        pendingRequests.clear();
    }

    /**
     * Changes the builder without rebuilding the repeating request, so the changes take effect
     * only when a request is next built, for example by repeatRequest or updateRequest.
     */
    void applyRequestSettings(final RequestConfigurer request) {
        if (Thread.currentThread().getId() == sHandlerThread.getId()) {
            request.configure(requestBuilder);
        } else {
            post(new Runnable() {
                public void run() {
                    request.configure(requestBuilder);
                }
            });
        }
    }

    /**
     * Returns whether the current state is 1, the value onConfigured sets once the session
     * streams.
     */
    boolean applyDesiredState() {
        return getCurrentState() == 1;
    }

    Size2 getResolution() {
        return resolution;
    }

    CameraCharacteristics getCharacteristics() {
        return characteristics;
    }

    <T> void setRequestParameter(CaptureRequest.Key<T> key, T param) {
        // Ignored until openSession has created the builder, and the change is only sent with the
        // next request built from it.
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.set(key, param);
    }

    /**
     * Returns at once, and stopOnCameraThread runs later on the camera thread.
     */
    public void stop() {
        sHandler.post(new Runnable() {
            public void run() {
                stopOnCameraThread();
            }
        });
    }

    public boolean isCapturing() {
        return captureSession != null;
    }

    CaptureRequest.Builder getRequestBuilder() {
        return requestBuilder;
    }

    /**
     * Rebuilds the repeating request from the builder, so changes made by setRequestParameter or
     * applyRequestSettings reach the camera.
     */
    void repeatRequest() {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        startRepeating(null);
    }

    void captureRequest(CaptureRequest request) {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }

        if (captureSession == null) {
            return;
        }

        try {
            // A single capture uses the same callback as the repeating request, so its result also
            // goes to the FrameSynchronizer.
            captureSession.capture(request, captureCallback, sHandler);
            return;
        } catch (CameraAccessException | SecurityException | IllegalStateException |
                UnsupportedOperationException ex) {
        }
        reportError(FAILED_TO_GIVE_ACCESS);
    }

    void triggerAutofocus() {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }

        if (captureSession == null || cameraDevice == null) {
            return;
        }
        if (requestBuilder == null) {
            return;
        }

        try {
            // The trigger is set for the one request built next, then reset to IDLE before
            // anything else builds from the builder, so later repeating requests do not start
            // focus again on every frame.
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_START);
            CaptureRequest req = requestBuilder.build();
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            captureSession.capture(req, captureCallback, sHandler);
            return;
        } catch (CameraAccessException ex) {
        }
        reportError(FAILED_TO_GIVE_ACCESS);
    }

    void enqueueTask(CameraParameterTask task) {
        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        // Queued tasks run only from flushPendingWork once the next session is configured; onStart
        // and onStop drop them.
        pendingTasks.add(task);
    }

    int getSensorOrientation() {

        CameraCharacteristics characteristics = getCharacteristics();
        if (characteristics == null) {
            // 0 is returned when characteristics are not yet known or lack SENSOR_ORIENTATION.
            return 0;
        }
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation.intValue();
    }

    boolean isFrontFacing() {
        CameraCharacteristics characteristics = getCharacteristics();
        if (characteristics == null) {
            return false;
        }
        // The value read here is LENS_FACING; null or anything other than LENS_FACING_FRONT yields
        // false.
        Integer orientation = characteristics.get(CameraCharacteristics.LENS_FACING);
        return orientation != null && orientation.intValue() == CameraCharacteristics.LENS_FACING_FRONT;
    }

    Handler getHandler() {
        return sHandler;
    }

    void updateRequest(RequestConfigurer requestConfigurer) {
        // Passing null as the second modifier means only the given change is applied before the
        // repeating request is rebuilt.
        configureAndRepeat(requestConfigurer, null);
    }

    /**
     * Applies the preview transform for the given orientation only while a session streams (state
     * 1) and a TextureView exists; otherwise the call does nothing.
     */
    void isTransitional(int orientation) {
        if (preview == null) {
            return;
        }

        if (!applyDesiredState()) {
            return;
        }

        TextureView texture = preview.getTextureView();

        if (texture == null) {
            return;
        }

        Matrix matrix = TransformUtils.getPreviewTransform(texture, orientation, context, this);
        preview.setTransform(matrix);
    }

    /**
     * Must be set before a session opens, because computeCaptureResolution calls the selector.
     */
    void setResolutionSelector(PreviewSizeSelector resolutionSelector) {
        this.resolutionSelector = resolutionSelector;
    }

    /**
     * Posts a request to start the camera with the given facing to the camera thread. The call
     * returns immediately.
     */
    public void startCamera(final Facing cameraPosition, final Context context) {
        sHandler.post(new Runnable() {
            public void run() {

                start(cameraPosition, context);

            }
        });
    }

    /**
     * @param newPreview The new {@link TextureViewPreview} to use.
     */
    public void setPreview(final TextureViewPreview newPreview) {
        // The preview field is only written on the camera thread, where openSession reads it; if
        // the device is not open yet, onOpened opens the session later.
        sHandler.post(new Runnable() {
            public void run() {
                preview = newPreview;
                openSession();
            }
        });
    }

    @Override
    protected void onStart() {

        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }
        // State 3 is held while the device opens, and pending work from an earlier run is dropped
        // so that it does not run against the new session.
        setCurrentState(3);
        pendingRequests.clear();
        pendingTasks.clear();

        // context comes from start, which must have run before this.
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            String cameraId = findCameraId(cameraManager, cameraPosition);
            if (cameraId == null) {
                // Thrown so that an empty camera list leads to the same report as an exception
                // from the lookup.
                throw new Exception("no camera available");
            }
            openCamera(new DeviceStateCallback(cameraId), cameraId);

        } catch (Exception ex) {
            reportError("No camera available.");
        }
    }

    @Override
    protected void onStop() {

        if (Thread.currentThread().getId() != sHandlerThread.getId()) {
            throw new RuntimeException(CALL_ON_CAMERA_THREAD);
        }

        // With no opened device there is nothing to close, so the state goes straight to 2.
        if (cameraDevice == null) {
            setCurrentState(2);
            return;
        }

        setCurrentState(4);

        if (captureSession != null) {
            try {
                // Pending captures are aborted before the device closes, and failures are ignored
                // because the device is closed next anyway.
                captureSession.abortCaptures();
            } catch (CameraAccessException | IllegalStateException ex) {
            }
            captureSession = null;
        }

        try {
            cameraDevice.close();
        } catch (Exception ex) {
            // onClosed normally moves the state to 2; when close throws, this sets it directly.
            setCurrentState(2);
        }
        releaseSurfaces();
        pendingRequests.clear();
        pendingTasks.clear();

        // Clearing cameraDevice makes a late onConfigured ignore its session, and a new preview
        // must be given before the next session can open.
        cameraDevice = null;
        resolution = null;
        preview = null;
        captureSession = null;
        context = null;

        listener.onCameraClosed();

        Log.d(TAG, "camera completely closed");

    }


}
