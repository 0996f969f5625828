/*
 * Draws a quadrilateral outline with a one-dp stroke. The Path is rebuilt only inside setQuad, and
 * onDraw just strokes the cached path. Changing trackedQuad's points without calling setQuad again
 * leaves the drawn shape stale.
 */
package com.belritra.barcodepicker.internal.gui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

import com.belritra.recognition.Quadrilateral;

public class QuadrilateralOverlay extends BaseOverlay {
    private final Path path;

    public QuadrilateralOverlay(Context context) {
        super(context);

        path = new Path();
        setColor(Color.rgb(57, 192, 204));
        setStrokeWidth(1);
    }

    private void updatePath() {
        path.reset();

        if (trackedQuad != null) {
            // Corners are joined top-left, top-right, bottom-right, bottom-left, so the edges go
            // around the shape instead of crossing.
            path.moveTo(trackedQuad.topLeft.x, trackedQuad.topLeft.y);
            path.lineTo(trackedQuad.topRight.x, trackedQuad.topRight.y);
            path.lineTo(trackedQuad.bottomRight.x, trackedQuad.bottomRight.y);
            path.lineTo(trackedQuad.bottomLeft.x, trackedQuad.bottomLeft.y);
            path.close();
        }
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(dpToPx(width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setQuad(Quadrilateral quad) {
        super.setQuad(quad);
        updatePath();
    }

}
