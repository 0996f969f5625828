/*
 * Checks that the barcode images built by BarcodeImageTask decode back to the code they were asked
 * to show. readBack runs the task, idles the main looper until a callback fires, and reads the
 * bitmap's pixels with ZXing. A QR code and an EAN-13 built from a park number must round-trip,
 * and an input that makes no valid EAN-13 must end in the error callback.
 */
package com.dratarel.vplidl.model.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class BarcodeImageTaskTest {

    /** Makes the image as the checkout screen does and reads the code back from its pixels. */
    private static String readBack(String code, BarcodeImageTask.BarcodeType type) throws Exception {
        // The atomic holders let the anonymous callback hand its result to the polling loop below.
        final AtomicReference<Bitmap> image = new AtomicReference<>();
        final AtomicBoolean failed = new AtomicBoolean();
        new BarcodeImageTask(code, new BarcodeImageTask.BarcodeResultCallback() {
            @Override
            public void onSuccess(Bitmap data) {
                image.set(data);
            }

            @Override
            public void onError() {
                failed.set(true);
            }
        }).execute(type);
        // Idles the main looper in 10 ms steps until a bitmap or an error arrives or 10 seconds
        // pass, so that callbacks posted to it get to run.
        for (long end = System.currentTimeMillis() + 10000; image.get() == null && !failed.get() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = image.get();
        if (bitmap == null) {
            // A reported error comes back as "error" and a timeout as null, so the assertions can
            // tell them apart.
            return failed.get() ? "error" : null;
        }
        // getPixels copies the ARGB pixels row by row, with the width as stride, into the buffer
        // RGBLuminanceSource expects. If ZXing finds no code, decode throws and the test fails.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void checkoutCodeImageHoldsTheCode() throws Exception {
        LicensedInstall.setUp();
        assertEquals("1017", readBack("1017", BarcodeImageTask.BarcodeType.QR));
        // France shows the park number as an EAN-13
        String ean = BarcodeUtils.createEanCode("1017");
        assertEquals(ean, readBack(ean, BarcodeImageTask.BarcodeType.EAN13));
        // a park number of ten digits makes no EAN-13; the screen is told, the app goes on
        assertEquals("error", readBack(BarcodeUtils.createEanCode("1234567890"), BarcodeImageTask.BarcodeType.EAN13));
    }
}
