/*
 * Draws the viewfinder as a horizontal scan-line bitmap across a 30 dp band centered on the base
 * viewfinder rect. It picks a white or blue line image by recognition state and tints it with the
 * configured state color.
 */
package com.belritra.barcodepicker.internal.gui.viewfinder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.belritra.barcodepicker.internal.gui.ScanOverlayImpl;
import com.belritra.base.graphics.BitmapDrawer;
import com.belritra.base.util.ResourceUtil;
import com.belritra.base.view.BitmapResource;

public class ScanLineViewfinder extends Viewfinder {

    private final BitmapResource blueLine;
    private final BitmapResource whiteLine;

    /**
     * The fourth argument is forwarded as the base class draw type, which createView uses to pick
     * the drawer.
     */
    public ScanLineViewfinder(Context context, boolean isRotated, Viewfinder copyFrom, int keepActive) {
        super(context, isRotated, copyFrom, keepActive);

        blueLine = new BitmapResource(ResourceUtil.getResource(context, "scan_line_blue", "raw"));
        whiteLine = new BitmapResource(ResourceUtil.getResource(context, "scan_line_white", "raw"));
    }

    @Override
    protected Rect getViewfinderRect() {
        Rect defaultRect = super.getViewfinderRect();
        // The band reaches 15 dp above and below the base rect's vertical center and keeps its
        // left and right edges.
        int heightRadius = scale(15);
        return new Rect(defaultRect.left, defaultRect.centerY() - heightRadius,
                    defaultRect.right, defaultRect.centerY() + heightRadius);
    }

    @Override
    void drawViewfinder(Context context, Canvas canvas, Rect lastRect) {

        Bitmap lineBitmap;
        int tint;

        if (isRecognized()) {
            lineBitmap = whiteLine.getBitmap(context);
            // Tint 0 is passed while the RECOGNIZED color still equals the default set in
            // Viewfinder.init; any other color is passed as the tint. The DEFAULT branch below
            // does the same with white.
            if (getColor(ScanOverlayImpl.ScanState.RECOGNIZED) != Color.rgb(57, 192, 204)) {
                tint = getColor(ScanOverlayImpl.ScanState.RECOGNIZED);
            } else {
                tint = 0;
            }
        } else {
            lineBitmap = blueLine.getBitmap(context);
            if (getColor(ScanOverlayImpl.ScanState.DEFAULT) != Color.WHITE) {
                tint = getColor(ScanOverlayImpl.ScanState.DEFAULT);
            } else {
                tint = 0;
            }
        }

        // The bitmap is 14 dp tall, centered on the rect's vertical center and spans the rect's
        // full width. It is rotated 270 degrees when the viewfinder is rotated.
        BitmapDrawer.drawBitmap(canvas, lineBitmap, lastRect.left, lastRect.centerY() - scale(7),
                lastRect.right - lastRect.left, scale(14), false, isRotated() ? 270 : 0, tint);
    }
}
