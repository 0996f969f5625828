package com.belritra.barcodepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class PickerHostTest {

    @Test
    public void pickerShowsThePreviewAndSwitchesTheTorch() {
        // A back camera with a torch.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes("off", "torch");
        camera.release();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickerHost picker = new PickerHost(activity);
        activity.setContentView(picker);
        picker.startScanning();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.getChildAt(0) instanceof TextureView);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.getFlashMode());

        picker.switchTorchOn(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());

        picker.switchTorchOn(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.getFlashMode());
    }
}
