package com.belritra.barcodepicker.internal.gui.view;

import android.content.Context;

/**
 * Viewfinder layer over a surface view preview.
 */
public class SurfaceViewfinderDrawer extends ViewfinderDrawer {
    public SurfaceViewfinderDrawer(Context context, boolean rotated) {
        super(context, rotated);
    }
}
