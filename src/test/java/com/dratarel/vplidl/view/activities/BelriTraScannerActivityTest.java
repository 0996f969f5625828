/*
 * Drives the camera scanner screen end to end under Robolectric: once for a shopping list and
 * twice for self-scan checkout, always through its views. Each test builds the screen from the
 * intent the activity itself creates. It feeds codes either by typing them into the code field or
 * by pushing synthetic NV21 frames into the shadow camera's preview callback. It then reads the
 * outcome from the status line, the activity's result code and the stored list or cart. Lookups
 * finish asynchronously, so the tests poll with a helper that idles the main looper between
 * checks. The self-scan tests first identify the client against a local point-of-sale server on a
 * fixed port.
 */
package com.dratarel.vplidl.view.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belritra.barcodepicker.PickerHost;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.barcode.CheckoutMode;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.TransactionType;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.simpleframework.xml.core.Persister;

import standin.pos.PosServer;
import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class BelriTraScannerActivityTest {

    /**
     * Polls done until it returns true and fails with "timed out" once 10 s of wall-clock time
     * have passed. Each round sleeps 20 ms so background threads can progress. It then idles the
     * main looper, so results they posted there have run before the next check.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Types a code the way a user does: open manual entry, fill the input, press send. Send is
     * what starts the lookup, so the text must be set before that click.
     */
    private static void enterCode(Activity activity, String code) {
        activity.findViewById(R.id.scanner_enter_code).performClick();
        ((EditText) activity.findViewById(R.id.scanner_code_input)).setText(code);
        activity.findViewById(R.id.scanner_code_send).performClick();
    }

    /**
     * The status line's current text is the tests' main view of how a scan ended.
     */
    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.scanner_status_view)).getText().toString();
    }

    /**
     * Registers one back-facing camera at index 0 with the shadow camera and opens it once to get
     * its Parameters. It declares off and torch as supported flash modes, so the light button has
     * a torch to switch. The camera is released so the screen can open it itself, and the tests
     * read the flash mode from the returned Parameters.
     */
    private static Camera.Parameters backCameraWithTorch() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes("off", "torch");
        camera.release();
        return parameters;
    }

    @Test
    public void shoppingListScannerShowsThePreviewSwitchesTheTorchAndListsProductsSeenByTheCamera() throws Exception {
        final Context context = LicensedInstall.setUp("PT");
        Camera.Parameters parameters = backCameraWithTorch();
        // Granting the camera permission before the activity is created lets the preview start
        // during setup with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Record record = new Record();
        record.setTitle("Weekly");
        // The list is stored first so its id can go into the scanner's intent; found products are
        // added to this list.
        final long listId = AppStoreImpl.getInstance(context).addItem(record);

        final Activity activity = Robolectric.buildActivity(BelriTraScannerActivity.class,
                BelriTraScannerActivity.createIntent(context, CheckoutMode.SHOPPING_LIST, listId)).setup().get();
        // Idles once so work posted during setup has run before the view tree is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker sits one level below the content view's first child, and its own first child
        // must be the TextureView the preview draws on.
        View picker = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        picker = ((ViewGroup) picker).getChildAt(0);
        assertTrue(picker instanceof PickerHost);
        assertTrue(((ViewGroup) picker).getChildAt(0) instanceof TextureView);

        // Two clicks on the light button must turn the torch on and then off again, each taking
        // effect once the main looper has run.
        activity.findViewById(R.id.scanner_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
        activity.findViewById(R.id.scanner_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.getFlashMode());

        // the camera the screen opened, and an NV21 frame of its preview size: a blank grey one
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(picker, "camera"), "camera");
        // NV21 needs width*height luma bytes plus half as many interleaved chroma bytes, so a
        // 640x480 preview would need 307200 + 153600 = 460800 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte at 128 gives a flat mid-grey image with neutral chroma and no barcode, so the
        // hint stays and the list stays empty.
        Arrays.fill(frame, (byte) 128);
        // Each call gets its own copy, so rewriting frame further down cannot change a frame the
        // screen may still be decoding.
        shadowOf(camera).invokePreviewCallback(frame.clone());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.scanner_hint_shopping_list), status(activity));
        assertTrue(AppStoreImpl.getInstance(context).getItems(listId).isEmpty());

        // A typed code with no product behind it names the code in the status, and the result
        // stays RESULT_CANCELED because nothing was added.
        enterCode(activity, "4000000000006");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return status(activity).equals("No product found for 4000000000006.");
            }
        });
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // the coffee's EAN-13 held in front of the camera: black bars on white
        BitMatrix bars = new EAN13Writer().encode("5601234567892", BarcodeFormat.EAN_13, size.width, size.height);
        // Only the luma plane, the first width*height bytes, is overwritten: 0 for a bar, 255 for
        // a space. The chroma half keeps the neutral 128 written earlier.
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (bars.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame.clone());
        // The frame is decoded asynchronously, so the test waits until the list gains an item
        // instead of checking right away.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !AppStoreImpl.getInstance(context).getItems(listId).isEmpty();
            }
        });
        // The found product becomes the list's first item, with the product name as title and the
        // scanned code as description, and the screen now reports RESULT_OK.
        List<Proposal> items = AppStoreImpl.getInstance(context).getItems(listId);
        assertEquals("Coffee 250 g", items.get(0).getTitle());
        assertEquals("5601234567892", items.get(0).getDescription());
        assertEquals("Coffee 250 g is on your list.", status(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // still in front of the camera in the next frame: not looked up again
        shadowOf(camera).invokePreviewCallback(frame.clone());
        shadowOf(Looper.getMainLooper()).idle();
        // The progress view staying gone after the repeated frame shows no new lookup was started.
        assertEquals(View.GONE, activity.findViewById(R.id.scanner_progress).getVisibility());
    }

    /** Checked in at the store's point of sale. */
    private static Context checkedIn() throws Exception {
        // Points the self-scan service at the local point-of-sale server and identifies the
        // client, blocking until onSuccess sets the flag. onError and onCode1105 do nothing, so a
        // failed identification shows up only as await timing out after 10 s.
        Context context = LicensedInstall.setUp("PT");
        PreferenceSettings.getInstance(context).setSelfscanEndpoint("http://localhost:" + PosServer.PORT + "/");
        // A one-element array lets the anonymous listener set a flag that the enclosing method
        // reads.
        final boolean[] identified = new boolean[1];
        SelfScanService.identifyClient2(new SelfScanListeners.TransactionStepListener() {
            public void onSuccess() {
                identified[0] = true;
            }

            public void onError() {
            }

            public void onCode1105() {
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return identified[0];
            }
        });
        return context;
    }

    /** Answers the till's quantity prompt. */
    private static void answer(String quantity) throws Exception {
        // The prompt appears asynchronously after the code is sent, so this waits until the latest
        // dialog is an AlertDialog that is showing.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.input_et)).setText(quantity);
        // Confirming with the positive button sends the quantity typed into the prompt's input
        // field.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void selfScanScannerAsksForTheCameraAndRegistersHandEnteredCodes() throws Exception {
        Context context = checkedIn();
        Camera.Parameters parameters = backCameraWithTorch();
        // Here the permission is not granted beforehand, so setup ends with a camera permission
        // request, which the next assertion checks.
        ActivityController<BelriTraScannerActivity> controller = Robolectric.buildActivity(BelriTraScannerActivity.class,
                BelriTraScannerActivity.createIntent(context, CheckoutMode.SELFSCAN, -1)).setup();
        final Activity activity = controller.get();
        // the preview runs once the user allowed the camera
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granting the permission and then cycling pause and resume mimics the user allowing the
        // camera; after the resume the torch can be switched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        activity.findViewById(R.id.scanner_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());

        // An unknown or disallowed item gives the item_unknown_or_not_allowed message, and the
        // result stays RESULT_CANCELED.
        enterCode(activity, "4000000000006");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return status(activity).equals(activity.getString(R.string.selfscan_item_unknown_or_not_allowed));
            }
        });
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A code the point of sale knows is added to the cart and flips the result to RESULT_OK.
        enterCode(activity, "4001234500014");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return status(activity).equals("The item is in your cart.");
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void selfScanScannerTakesTheQuantitiesTheTillAllowsUpToAFullCart() throws Exception {
        Context context = checkedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final Activity activity = Robolectric.buildActivity(BelriTraScannerActivity.class,
                BelriTraScannerActivity.createIntent(context, CheckoutMode.SELFSCAN, -1)).setup().get();
        // The same roll code is scanned several times, and each scan brings up the quantity prompt
        // that answer fills in.
        final String roll = "4001234500072";

        // the till asks how many rolls: none after all, the roll leaves the cart
        enterCode(activity, roll);
        // Zero removes the position: afterwards the model finds no entry for the code.
        answer("0");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return status(activity).equals(activity.getString(R.string.selfscan_item_removed));
            }
        });
        assertNull(SelfScanModel.getInstance().findByEan(roll));
        // more than the till sells at once: refused, one roll stays
        enterCode(activity, roll);
        // 31 is rejected with the default error, and the roll added by this scan keeps quantity 1
        // (compared exactly, with delta 0).
        answer("31");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return status(activity).equals(activity.getString(R.string.selfscan_default_error));
            }
        });
        assertEquals(1.0, SelfScanModel.getInstance().findByEan(roll).getPosition().getQuantity(), 0);

        // a cart of 200 items takes no more
        SelfScanModel.getInstance().loadTransaction(new Persister().read(TransactionType.class, "<transaction><bonNumber>1</bonNumber>"
                + "<deduction>0</deduction><id>1</id><position><id>1</id><itemId>" + roll + "</itemId><ean>" + roll + "</ean><unitPrice>0.25</unitPrice>"
                + "<quantity>200</quantity><totalPrice>50</totalPrice><deduction>0</deduction><totalPriceAfterDeduction>50</totalPriceAfterDeduction>"
                + "<itemType>01</itemType><stornotyp>0</stornotyp></position><sum>50</sum><sumAfterDeduction>50</sumAfterDeduction></transaction>"));
        // The loaded transaction holds one position of quantity 200 (200 x 0.25 = 50). The next
        // scan is refused at once: the status shows the count-reached message right after send,
        // with no wait.
        enterCode(activity, "4001234500014");
        assertEquals(activity.getString(R.string.selfscan_item_count_reached), status(activity));
    }
}
