/*
 * Interpolates each corner of a Quadrilateral linearly between a start shape and an end shape, for
 * use as a property animator's TypeEvaluator. evaluate casts both values and delegates to
 * interpolateQuad. interpolateQuad computes all eight coordinates first, then either writes them
 * into the quad given to the constructor or builds a new Quadrilateral when there is none.
 */
package com.belritra.barcodepicker.internal.gui.overlay;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;

import com.belritra.recognition.Quadrilateral;

/*
 * Evaluator that interpolates between two quadrilaterals, reusing the
 * given quadrilateral if there is one.
 */
@TargetApi(11)
public class QuadEvaluator implements TypeEvaluator {
    /**
     * When set, every result is this same instance, so a caller holding an earlier result sees it
     * change on the next call.
     */
    private Quadrilateral quad;

    public QuadEvaluator() {}

    public QuadEvaluator(Quadrilateral quad) {
        this.quad = quad;
    }

    /**
     * The int cast truncates toward zero: fraction 0.5 from 10 to 15 gives 10 + 2 = 12, and from
     * 15 to 10 gives 15 - 2 = 13.
     */
    private int interpolate(float fraction, int start, int end) {
        return start + (int)(fraction * (end - start));
    }

    public Quadrilateral interpolateQuad(float fraction, Quadrilateral start, Quadrilateral end) {
        int athisX = interpolate(fraction, start.topLeft.x, end.topLeft.x);
        int athisY = interpolate(fraction, start.topLeft.y, end.topLeft.y);
        int bthisX = interpolate(fraction, start.topRight.x, end.topRight.x);
        int bthisY = interpolate(fraction, start.topRight.y, end.topRight.y);
        int cthisX = interpolate(fraction, start.bottomLeft.x, end.bottomLeft.x);
        int cthisY = interpolate(fraction, start.bottomLeft.y, end.bottomLeft.y);
        int dthisX = interpolate(fraction, start.bottomRight.x, end.bottomRight.x);
        int dthisY = interpolate(fraction, start.bottomRight.y, end.bottomRight.y);
        if (quad != null) {
            quad.topLeft.x = athisX;
            quad.topLeft.y = athisY;
            quad.topRight.x = bthisX;
            quad.topRight.y = bthisY;
            quad.bottomLeft.x = cthisX;
            quad.bottomLeft.y = cthisY;
            quad.bottomRight.x = dthisX;
            quad.bottomRight.y = dthisY;
            return quad;
        } else {
            return new Quadrilateral(new Point(athisX, athisY), new Point(bthisX, bthisY), new Point(cthisX, cthisY), new Point(dthisX, dthisY));
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolateQuad(fraction, (Quadrilateral) startValue, (Quadrilateral) endValue);
    }

}
