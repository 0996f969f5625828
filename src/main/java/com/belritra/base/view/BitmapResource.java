/*
 * Holds a resource id and decodes its bitmap lazily, caching it for later calls.
 */
package com.belritra.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An image resource decoded on first use and kept.
 */
public class BitmapResource {
    private final int resourceId;
    private Bitmap bitmap;

    public BitmapResource(int resourceId) {
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap(Context context) {
        // The first call's context decodes; a null decode result is retried on the next call.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }
}
