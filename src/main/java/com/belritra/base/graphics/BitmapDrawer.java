/*
 * Draws a bitmap scaled into a rectangle, can rotate it about its top-left corner, and can tint it
 * by turning its hue toward a given colour.
 */
package com.belritra.base.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapDrawer {

    public static void drawBitmap(final Canvas canvas,
                                  final Bitmap bitmap,
                                  final int left,
                                  final int top,
                                  final int width,
                                  final int height,
                                  final boolean antiAlias,
                                  final int rotation,
                                  final int color) {
        if (canvas != null && bitmap != null) {
            final Paint p = new Paint();
            p.setAntiAlias(antiAlias);
            // A zero colour means no tint; any other value is tinted even when its alpha is zero,
            // because only its RGB feeds the hue.
            if (color != 0x00000000) {
                final float[] hsvOriginal = {0, 0, 0};
                Color.RGBToHSV(57, 192, 204, hsvOriginal);
                final float[] hsvCurrent = {0, 0, 0};
                Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvCurrent);
                // The hue gap in degrees, between -360 and 360, becomes the hue rotation with
                // saturation 20, and ColorAdjust clamps it to plus or minus 180.
                final ColorFilter cf = ColorAdjust.createFilter(0, 0, 20, (int)(hsvCurrent[0] - hsvOriginal[0]));
                p.setColorFilter(cf);
            }
            if (rotation != 0) {
                // Rotation is in degrees about (left, top), and the save and restore pair keeps it
                // out of later drawing on this canvas.
                canvas.save();
                canvas.rotate(rotation, left, top);
            }
            // A null source rect draws the whole bitmap, stretched to width by height.
            canvas.drawBitmap(bitmap, null, new Rect(left, top, width + left, height + top), p);
            if (rotation != 0) {
                canvas.restore();
            }
        }
    }
}
