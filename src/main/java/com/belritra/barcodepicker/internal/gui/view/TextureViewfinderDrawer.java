package com.belritra.barcodepicker.internal.gui.view;

import android.content.Context;

/**
 * Viewfinder layer over a texture view preview.
 */
public class TextureViewfinderDrawer extends ViewfinderDrawer {
    public TextureViewfinderDrawer(Context context, boolean rotated) {
        super(context, rotated);
    }
}
