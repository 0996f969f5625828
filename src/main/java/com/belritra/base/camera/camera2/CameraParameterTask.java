/*
 * Base for camera parameter changes that run through a Camera2Controller. postToCamera posts the
 * task to the registered controller. run either calls adjust or, when the controller reports it is
 * not ready, hands the task back through enqueueTask. setCamera must be called before
 * postToCamera; otherwise only an error with the current stack trace is logged.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
abstract class CameraParameterTask implements Runnable {
    private Camera2Controller camera;

    protected Camera2Controller getCamera() {
        return camera;
    }

    public final void setCamera(Camera2Controller camera) {
        this.camera = camera;
    }

    /**
     * Checks whether the camera is ready to receive the task.
     * @return true if the camera is in a state to modify parameters
     */
    protected boolean isCameraReady(Camera2Controller camera) {
        // The controller's applyDesiredState result decides whether run calls adjust now or defers
        // the task.
        return camera.applyDesiredState();
    }

    protected void postToCamera() {
        if (camera == null) {
            Log.e("BelritraSDK", "Camera not registered on parameter adjuster:\n" +
                    Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        camera.post(this);
    }

    @Override
    public final void run() {
        if (!isCameraReady(camera)) {
            // The task goes back to the controller instead of being dropped, so adjust is not
            // called in this run.
            camera.enqueueTask(this);
            return;
        }

        adjust(camera);
    }

    protected abstract void adjust(Camera2Controller camera);
}
