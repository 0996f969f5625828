/*
 * A quadrilateral overlay whose paint can switch between outline and filled drawing. The tracking
 * overlay uses one per tracked code and sets its style from the code's state.
 */
package com.belritra.barcodepicker.internal.gui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.belritra.recognition.Quadrilateral;

public class StyledQuadOverlay extends QuadrilateralOverlay {

    private int style = 0;

    public StyledQuadOverlay(Context context) {
        super(context);
    }

    private Point lerpPoint(Point a, Point b, float fraction) {
        int x = (int) (a.x + (b.x - a.x) * fraction);
        int y = (int) (a.y + (b.y - a.y) * fraction);
        return new Point(x, y);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setQuad(Quadrilateral quad) {
        super.setQuad(quad);
    }

    public synchronized void setStyle(int style) {
        this.style = style;
        // Style 0 strokes the outline, and any other value fills the shape.
        paint.setStyle(style == 0 ? Paint.Style.STROKE : Paint.Style.FILL );
    }
}
