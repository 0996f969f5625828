/*
 * Draws the viewfinder as a stroked rounded rectangle on a Canvas. The outline is cached in a Path
 * that is rebuilt only when the viewfinder rect or the active state changes. The base class
 * constructor calls init(), which creates the Paint and Path and then runs the base setup. That
 * setup calls the setStrokeWidth and setColors overrides here, which push the width and the
 * DEFAULT color into the Paint. When active, a stretch of the bottom edge near the right corner is
 * left undrawn, sized from the drawer's line width and spacing.
 */
package com.belritra.barcodepicker.internal.gui.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.belritra.barcodepicker.internal.gui.ScanOverlayImpl;

import java.util.Map;

public class RoundedRectViewfinder extends Viewfinder {

    /**
     * paint and path have no field initializers, so the objects created in init(), which runs
     * inside the superclass constructor, are not overwritten afterwards.
     */
    private Paint paint;
    private Path path;
    /**
     * Holds the rect from the last rebuild. The base getViewfinderRect returns a new Rect on each
     * call, so the check in drawViewfinder relies on Rect.equals, not identity. Setting this to
     * null forces a rebuild.
     */
    private Rect lastRect = null;
    private boolean lastActive;

    private final int cornerRadius;

    public RoundedRectViewfinder(Context context, boolean isRotated, int cornerRadius) {
        this(context, isRotated, null, cornerRadius);
    }

    public RoundedRectViewfinder(Context context, boolean isRotated, Viewfinder copyFrom, int cornerRadius) {
        super(context, isRotated, copyFrom, cornerRadius);
        this.cornerRadius = cornerRadius;
    }

    // Cubic Bezier approximation of a quarter circle from (sx, sy) to (ex, ey) around corner (cx, cy)
    private void addCorner(float sx, float sy, float cx, float cy, float ex, float ey) {
        // Each control point lies K of the way from an endpoint toward the corner point, which
        // keeps the curve close to a circular arc.
        float K = 0.55222845F;
        path.cubicTo(
                (cx - sx) * K + sx, (cy - sy) * K + sy,
                (cx - ex) * K + ex, (cy - ey) * K + ey,
                ex, ey);
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        // The base class keeps its own scaled value; the Paint needs the pixel width set
        // separately.
        this.paint.setStrokeWidth(scale(strokeWidth));
    }

    @Override
    void drawViewfinder(Context context, Canvas canvas, Rect rect) {

        // The path is rebuilt only when the rect's coordinates or isActive() change.
        if (lastRect == null || !lastRect.equals(rect) || lastActive != isActive()) {
            path.reset();

            int lineWidth = drawer.getLineWidth();
            int lineSpacing = drawer.getLineSpacing();
            int lineStrokeWidth = scale(2);
            boolean lines = isActive();
            if (!lines) {
                lineWidth = 0;
                lineSpacing = 0;
                lineStrokeWidth = 0;
            }
            // The radius is the scaled corner radius limited to half the width and half the
            // height. For example, a 300x40 rect with a 30-pixel scaled radius gets 20.
            int radius = Math.min((rect.height() / 2), Math.min(rect.width() / 2, scale(getCornerRadius())));

            if (!lines) {
                path.moveTo(rect.right - radius, rect.bottom);
            } else {
                // When active, the stroke starts lineWidth + 2 * lineStrokeWidth + lineSpacing
                // left of the right edge and ends lineSpacing left of it, leaving a gap of
                // lineWidth + 2 * lineStrokeWidth. For example, 40, 8 and 4 start at right - 56,
                // end at right - 8 and leave 48 pixels open.
                path.moveTo(rect.right - lineWidth - lineStrokeWidth - lineStrokeWidth - lineSpacing, rect.bottom);
            }

            path.lineTo(rect.left + radius, rect.bottom);
            addCorner(
                    rect.left + radius, rect.bottom,
                    rect.left, rect.bottom,
                    rect.left, rect.bottom - radius);
            path.lineTo(rect.left, rect.top + radius);
            addCorner(
                    rect.left, rect.top + radius,
                    rect.left, rect.top,
                    rect.left + radius, rect.top);
            path.lineTo(rect.right - radius, rect.top);
            addCorner(
                    rect.right - radius, rect.top,
                    rect.right, rect.top,
                    rect.right, rect.top + radius);
            path.lineTo(rect.right, rect.bottom - radius);
            addCorner(
                    rect.right, rect.bottom - radius,
                    rect.right, rect.bottom,
                    rect.right - radius, rect.bottom);

            if (!lines) {
                path.lineTo(rect.right - radius, rect.bottom);
            } else {
                path.lineTo(rect.right - lineSpacing, rect.bottom);
            }

            lastRect = rect;
            // Stores the state this path was built for, so a later change in isActive() triggers a
            // rebuild.
            lastActive = lines;
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public void setColors(Map<ScanOverlayImpl.ScanState, Integer> colorMap) {
        super.setColors(colorMap);
        this.paint.setColor(getColor(ScanOverlayImpl.ScanState.DEFAULT));
    }

    @Override
    public void init() {
        // The Paint must exist before super.init(), because that calls setStrokeWidth and
        // setColors, and their overrides here write to it.
        this.paint = new Paint();
        super.init();
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void setCornerRadius(int radius) {
        super.setCornerRadius(radius);
        // The path depends on the corner radius, so clearing lastRect forces the next draw to
        // rebuild it.
        lastRect = null;
    }

    @Override
    public boolean isActive() {
        // Active only when the base state is active, the rect is wider than line width plus
        // spacing plus twice getCornerRadius(), and the rect is taller than 6 dp.
        int minWidth = drawer.getLineWidth() + drawer.getLineSpacing() + (getCornerRadius() * 2);
        int minHeight = scale(6);
        Rect rect = getViewfinderRect();
        return super.isActive() && minWidth < rect.width() && minHeight < rect.height();
    }
}
