package com.belritra.base.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Display measures and the frame clock.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * The configuration's orientation: 1 portrait, 2 landscape.
     */
    public static int getRotation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Frame time stamps, in nanoseconds of the monotonic clock.
     */
    public static long currentTimestamp() {
        return System.nanoTime();
    }
}
