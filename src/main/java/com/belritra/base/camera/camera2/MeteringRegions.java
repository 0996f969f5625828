/*
 * Converts a fractional focus region into a Camera2 MeteringRectangle in surface pixels. Fractions
 * are scaled by the surface size minus one and truncated, then edges touching the border are moved
 * inward. The rectangle is given weight 1.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Size;

import com.belritra.base.camera.FocusParams;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class MeteringRegions {
    static MeteringRectangle toMeteringRectangle(FocusParams.Region region, Size surfaceDim) {
        /* Moves the rectangle off the left and top border and shrinks it so that it
         * stays clear of the right and bottom border. */
        int maxx = surfaceDim.getWidth() - 1;
        int maxy = surfaceDim.getHeight() - 1;
        float left = region.getTop() * maxx;
        float top = region.getLeft() * maxy;
        float width = region.getWidth() * maxx;
        float height = region.getHeight() * maxy;
        int left_i = (int) left;
        int top_i = (int) top;
        int width_i = (int) width;
        int height_i = (int) height;

        // With a 1920-wide surface (maxx 1919), a region at 0 with width 0.5 gives left 0 and
        // width 959, which becomes left 1 and width 958.
        if (left_i == 0) {
            --width_i;
            ++left_i;
        }
        if (top_i == 0) {
            --height_i;
            ++top_i;
        }

        // For example, left 960 with width 960 reaches 1920, the surface width, so width drops to
        // 959 and the rectangle ends at pixel 1919.
        if (left_i + width_i == surfaceDim.getWidth()) {
            --width_i;
        }

        if (top_i + height_i == surfaceDim.getHeight()) {
            --height_i;
        }

        // MeteringRectangle weights run from 0 to 1000, and 0 means the region is ignored, so 1 is
        // the lowest weight that still counts.
        MeteringRectangle out = new MeteringRectangle(left_i, top_i, width_i, height_i, 1);
        return out;
    }
}
