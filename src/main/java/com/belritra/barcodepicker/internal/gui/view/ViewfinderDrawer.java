package com.belritra.barcodepicker.internal.gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.belritra.base.util.DisplayUtils;

/**
 * Draws the layer under a viewfinder's outline: the preview outside the viewfinder rect is dimmed
 * and, unless the viewfinder is rotated, a short line fills the gap that an active viewfinder
 * leaves in its bottom edge.
 */
public abstract class ViewfinderDrawer {
    private final Paint shade = new Paint();
    private final Paint line = new Paint();
    private final boolean rotated;
    private final int lineWidth;
    private final int lineSpacing;
    private final int lineStroke;

    protected ViewfinderDrawer(Context context, boolean rotated) {
        this.rotated = rotated;
        lineWidth = DisplayUtils.dpToPixels(context, 24);
        lineSpacing = DisplayUtils.dpToPixels(context, 16);
        lineStroke = DisplayUtils.dpToPixels(context, 2);
        shade.setColor(0x66000000);
        line.setColor(Color.WHITE);
        line.setStrokeWidth(lineStroke);
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void draw(Context context, Canvas canvas, int width, int height, Rect rect) {
        canvas.drawRect(0, 0, width, rect.top, shade);
        canvas.drawRect(0, rect.bottom, width, height, shade);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shade);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, shade);
        if (!rotated) {
            int end = rect.right - lineSpacing - lineStroke;
            canvas.drawLine(end - lineWidth, rect.bottom, end, rect.bottom, line);
        }
    }
}
