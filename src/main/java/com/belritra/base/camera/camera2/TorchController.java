/*
 * Keeps the desired torch state and settings and applies them through a request update in adjust.
 * setTorch records both, then calls postToCamera from the base task. When flickering is enabled,
 * the repeating request is left as is, and a self-rescheduling TorchBlinker sends single torch-on
 * captures instead.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import com.belritra.base.camera.CameraSettings;

/**
 * Switches the torch on or off, or lets it pulse, on the camera's request thread.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TorchController extends CameraParameterTask {
    private TorchState torchState;

    private CameraSettings torchSettings;

    /**
     * The pulse loop scheduled on the session handler, or null; adjust cancels it before applying
     * any new state, so at most one loop is pending.
     */
    TorchBlinker blinker = null;

    void setTorch(boolean b, CameraSettings settings) {
        torchSettings = settings;
        torchState = b ? TorchState.TORCH_ON : TorchState.TORCH_OFF;
        postToCamera();
    }

    @Override
    protected void adjust(final Camera2Controller camera) {
        camera.updateRequest(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder builder) {
                if (blinker != null) {
                    camera.getHandler().removeCallbacks(blinker);
                    blinker = null;
                }

                if (torchState == TorchState.TORCH_OFF) {
                    builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    return;
                }

                // In flicker mode FLASH_MODE is not set on the repeating builder; light comes only
                // from the blinker's single captures.
                if (torchSettings.flickerEnabled) {
                    blinker = new TorchBlinker(camera);
                    blinker.pulseLength = torchSettings.flickerOnDuration;
                    blinker.pulseGap = torchSettings.flickerOffDuration;
                    camera.post(blinker);
                    return;
                }

                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            }
        });
    }

    boolean isTorchOn() {
        return torchState == TorchState.TORCH_ON;
    }

    private enum TorchState {
        TORCH_ON,
        TORCH_OFF
    }

    /**
     * Captures a single frame with the torch on and reschedules itself
     * after the pulse length plus the pulse gap.
     */
    static class TorchBlinker implements Runnable {
        final Camera2Controller session;
        int pulseLength;
        int pulseGap;


        TorchBlinker(Camera2Controller wrapper) {
            this.session = wrapper;
        }

        @Override
        public void run() {
            CaptureRequest.Builder builder = session.getRequestBuilder();
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);

            CaptureRequest request;
            request = builder.build();
            // FLASH_MODE goes back to OFF right after build, so only this one request carries
            // TORCH and the builder is left with the torch off.
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);

            session.captureRequest(request);
            // postDelayed takes milliseconds; for example, pulseLength 100 and pulseGap 400 repeat
            // the pulse every 500 ms.
            session.getHandler().postDelayed(this, pulseGap + pulseLength);
        }
    }
}
