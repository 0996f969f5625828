/*
 * Builds Matrix transforms for a TextureView that shows the camera preview. getPreviewTransform
 * centers the buffer on the view, rotates it by the sensor and display angles, and scales it
 * evenly so it covers the whole view. getFocusTransform builds a scale matrix from sensor size to
 * view size. It switches to a crop-aware matrix when the crop rectangle is shorter than the full
 * height.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.TextureView;

import com.belritra.base.camera.CameraController;
import com.belritra.base.util.DisplayUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class TransformUtils {

    private TransformUtils() {
    }

    /**
     * Stretches one axis about the view center by the ratio of the larger factor to the smaller;
     * e.g. x = 1.5, y = 2 scales X by about 1.33.
     */
    private static Matrix getScaleMatrix(int width, int height, float x, float y) {
        Matrix matrix = new Matrix();
        if (x < y) {
            matrix.setScale(y / x, 1, width / 2, height / 2);
        } else {
            matrix.setScale(1, x / y, width / 2, height / 2);
        }
        return matrix;
    }

    private static Matrix getCropScaleMatrix(
            int sw,
            int sh,
            int dw,
            int dh,
            float x,
            float y,
            RectF cropRect) {
        Matrix matrix = new Matrix();
        // Uses the larger factor for both axes and pivots on the top center. It then shifts up by
        // the crop top measured in scaled sensor pixels, so the crop area starts at the view's top
        // edge.
        float scale = y > x ? y : x;
        matrix.setScale(sw * scale / dw, sh * scale / dh, dw / 2, 0);
        matrix.postTranslate(0, -scale * cropRect.top * sh);
        return matrix;
    }

    public static Matrix getPreviewTransform(
            TextureView textureView,
            int rotation,
            Context activity,
            Camera2Controller session) {
        // Starts with the resolution's height as the width; the pair is swapped back unless
        // DisplayUtils.getRotation returns 1.
        int sw = session.getResolution().height;
        int sh = session.getResolution().width;

        if (DisplayUtils.getRotation(activity) != 1) {
            int tmp = sw;
            sw = sh;
            sh = tmp;
        }

        RectF src = new RectF(0, 0, sw, sh);

        int w = textureView.getWidth();
        int h = textureView.getHeight();

        RectF dst = new RectF(0, 0, w, h);

        float centerX = dst.centerX();
        float centerY = dst.centerY();

        src.offset(centerX - src.centerX(), centerY - src.centerY());

        Matrix m = new Matrix();
        // Maps the view rectangle onto the buffer rectangle, which has been centered on the view,
        // before rotation and scaling are added.
        m.setRectToRect(dst, src, Matrix.ScaleToFit.FILL);

        int orientation;

        // Front cameras add the sensor orientation and back cameras subtract it, then the display
        // rotation is added and the sum normalized; e.g. a back camera at 90 with rotation 0
        // starts from -90.
        if (session.isFrontFacing()) {
            orientation = session.getSensorOrientation();
        } else {
            orientation = -session.getSensorOrientation();
        }

        orientation += rotation;

        orientation = CameraController.normalizeAngle(orientation);

        m.postRotate(orientation, centerX, centerY);

        // At 0 or 180 degrees the dimensions are swapped again, so the factors below compare the
        // view with the buffer as it appears after rotation.
        if (orientation % 180 == 0) {
            int tmp = sh;
            sh = sw;
            sw = tmp;
        }

        float x = h / (float) sw;
        float y = w / (float) sh;

        // The larger factor fills the view and lets the other axis overflow; e.g. x = 1.2, y = 1.0
        // scales both axes by 1.2.
        float max = Math.max(x, y);
        m.postScale(max, max, centerX, centerY);

        return m;
    }

    public static Matrix getFocusTransform(
            TextureView textureView,
            Context context,
            int sw,
            int sh,
            RectF cropRect) {
        int w = textureView.getWidth();
        int h = textureView.getHeight();

        // Outside landscape the sensor dimensions are swapped to match the view's axes.
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!landscape) {
            int tmp = sw;
            sw = sh;
            sh = tmp;
        }

        float x = w / (float) sw;
        // y is divided by the crop's share of the height, so a crop height of 0.5 doubles the
        // vertical factor.
        float y = h / ((float) sh * cropRect.height());

        // A crop height below 1 selects the crop matrix; otherwise the one-axis stretch is used.
        if (cropRect.height() < 1) {
            return getCropScaleMatrix(sw, sh, w, h, x, y, cropRect);
        }

        return getScaleMatrix(w, h, x, y);
    }
}
