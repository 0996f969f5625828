/*
 * Robolectric test of image loading. An ImageView laid out at 120 × 80 pixels in a started
 * Activity asks ImageDownloader for pool image 41 of type RETAILER_TEASER. The bitmap given to the
 * callback must have the view's size. The wait loop dispatches pre-draw and idles the main looper
 * on each round, so a load that waits for the view's pre-draw and answers on the main thread can
 * finish.
 */
package com.dratarel.modelmodule.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratarel.wsmodule.models.ImagePoolType;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** The views' image loading: a pool image looked up on the backend stand-in and loaded by Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {

    @Test
    public void poolImageIsLoadedInTheSizeOfItsView() throws Exception {
        LicensedInstall.setUp("PT");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView teaser = new ImageView(activity);
        // The layout parameters fix the view at 120 × 80, the size the bitmap is checked against.
        activity.setContentView(teaser, new FrameLayout.LayoutParams(120, 80));
        // Runs queued main-thread work so the view is attached before the load starts.
        shadowOf(Looper.getMainLooper()).idle();
        // ImageDownloader is initialized with the application context before getInstance is
        // called.
        ImageDownloader.initialize(activity.getApplicationContext());

        final AtomicReference<Bitmap> loaded = new AtomicReference<>();
        ImageDownloader.getInstance(activity).loadPreDrawWithCallback(0, teaser, 41, ImagePoolType.RETAILER_TEASER,
                new ImageDownloader.BitmapCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        loaded.set(bitmap);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        // Up to 500 rounds of pre-draw, looper idle and a 20 ms sleep, about 10 seconds in all.
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            teaser.getViewTreeObserver().dispatchOnPreDraw();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no image", loaded.get());
        // Width and height must equal the view's layout size, so the image was sized to its view.
        assertEquals(120, loaded.get().getWidth());
        assertEquals(80, loaded.get().getHeight());
    }
}
