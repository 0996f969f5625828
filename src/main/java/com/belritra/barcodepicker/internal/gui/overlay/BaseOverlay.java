/*
 * Base for drawable overlays. A subclass supplies onDraw, and callers go through draw, which skips
 * drawing while the overlay is hidden. The shared Paint is set up for anti-aliased stroke drawing
 * and is recolored through setColor. Subclasses read trackedQuad, which is set through setQuad,
 * and the highlighted flag to decide what to draw.
 */
package com.belritra.barcodepicker.internal.gui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belritra.base.util.DisplayUtils;
import com.belritra.recognition.Quadrilateral;

public abstract class BaseOverlay {
    protected final Context context;
    protected final Paint paint;
    /**
     * Starts true from the constructor, while highlighted starts false.
     */
    private boolean visible;
    private boolean highlighted;

    public Quadrilateral trackedQuad;

    public BaseOverlay(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        this.visible = true;
    }

    protected abstract void onDraw(Canvas canvas);

    public void setQuad(Quadrilateral quad) {
        trackedQuad = quad;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Converts using the display of the stored context, for example a stroke width given in dp.
     */
    protected int dpToPx(int dp) {
        return DisplayUtils.dpToPixels(context, dp);
    }

    public void draw(Canvas canvas) {
        if (visible) {
            onDraw(canvas);
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }
}
