/*
 * Base class for viewfinders drawn over the camera preview. It holds visibility, recognition
 * state, per-state colors, corner radius, stroke width and, for each orientation, the viewfinder
 * position as fractions of the view size. draw() converts the current fractions to a pixel Rect
 * and lets the ViewfinderDrawer paint when enabled. It then calls the subclass's drawViewfinder
 * when visible. init() sets the view size to zero, so setViewSize needs real dimensions before
 * drawing, or every rect collapses to the origin.
 */
package com.belritra.barcodepicker.internal.gui.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.belritra.barcodepicker.internal.gui.ScanOverlayImpl;
import com.belritra.barcodepicker.internal.gui.view.SurfaceViewfinderDrawer;
import com.belritra.barcodepicker.internal.gui.view.TextureViewfinderDrawer;
import com.belritra.barcodepicker.internal.gui.view.ViewfinderDrawer;
import com.belritra.base.camera.CameraController;
import com.belritra.base.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class Viewfinder {

    private boolean visible;
    private boolean recognized;
    private boolean enabled = true;
    private int cornerRadius;
    private int strokeWidth;
    /**
     * Fractions of viewWidth and viewHeight. getViewfinderRect reads landscapeRect when the
     * display rotation is 0 or 180 and portraitRect otherwise.
     */
    private RectF portraitRect;
    private RectF landscapeRect;
    private int viewWidth;
    private int viewHeight;

    private final boolean rotated;
    private final Context context;
    private final Map<ScanOverlayImpl.ScanState, Integer> colors;

    protected ViewfinderDrawer drawer;

    public Viewfinder(Context context, boolean isRotated, Viewfinder copyFrom, int drawType) {
        this.context = context;
        this.rotated = isRotated;

        // colors is created after createView but before init(), because init() clears and fills
        // that map. init() runs before any subclass field initializer or constructor body, so
        // overrides cannot rely on them.
        createView(drawType);

        colors = new HashMap<>();

        init();

        if (copyFrom != null) {
            copyFrom.copyTo(this);
        }
    }

    /**
     * Copies visibility, colors, both position rects and recognition state. The RectF objects are
     * shared, not copied. Corner radius, stroke width, the enabled flag and view size keep the
     * target's own values.
     */
    private void copyTo(Viewfinder outViewfinder) {
        outViewfinder.setVisible(visible);
        outViewfinder.setColors(colors);
        outViewfinder.setPortraitRect(portraitRect);
        outViewfinder.setLandscapeRect(landscapeRect);
        outViewfinder.setRecognized(recognized);
    }

    private void resetRects() {
        // Default positions as fractions of the view: portrait spans about 0.05 to 0.95 of the
        // width, landscape about 0.2 to 0.8, and both span 0.3 to 0.7 of the height.
        portraitRect = new RectF(0.050000012F, 0.3F, 0.95F, 0.7F);
        landscapeRect = new RectF(0.19999999F, 0.3F, 0.8F, 0.7F);
    }

    public int getColor(ScanOverlayImpl.ScanState state) {
        // A state missing from the map makes unboxing the null result throw NullPointerException;
        // init() puts both DEFAULT and RECOGNIZED.
        return colors.get(state);
    }

    protected Rect getViewfinderRect() {
        boolean isLandscape = (CameraController.getDisplayRotation(context) == 0) ||
                (CameraController.getDisplayRotation(context) == 180);

        RectF rectPercent = isLandscape ? landscapeRect : portraitRect;

        // Check viewfinder bounds
        boolean resetRect = false;
        // Allowed bounds are 0.005 to 0.995 horizontally and 0.03 to 0.97 vertically. A violation
        // resets both orientations' rects, not only the one in use.
        if (rectPercent.left < 0.005F || rectPercent.right > 0.995) {
            Log.e("BelritraBarcodeScanner", "The viewfinder can't extend past the picker's view" +
                    " on either side of the x axis - resetting to defaults");
            resetRect = true;
        } else if (rectPercent.top < 0.03F || rectPercent.bottom > 0.97F) {
            Log.e("BelritraBarcodeScanner", "The viewfinder can't extend past the picker's view" +
                    " on either side of the y axis - resetting to defaults\"");
            resetRect = true;
        }

        if (resetRect) {
            Log.e("BelritraBarcodeScanner", "Check your settings for the scanningHotSpot and viewfinder size" +
                    " and adjust them to fit within the picker's view.");
            resetRects();
            rectPercent = isLandscape ? landscapeRect : portraitRect;
        }

        // The casts truncate; for example, a left of 0.25 on a 1000-pixel-wide view gives 250.
        return new Rect((int) (rectPercent.left * viewWidth),
                (int) (rectPercent.top * viewHeight),
                (int) (rectPercent.right * viewWidth),
                (int) (rectPercent.bottom * viewHeight));
    }

    public void setStrokeWidth(int width) {
        strokeWidth = scale(width);
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    abstract void drawViewfinder(Context context, Canvas canvas, Rect viewfinderRect);

    /**
     * The rect is computed once per call and shared by the drawer and drawViewfinder. The drawer
     * depends only on enabled, the outline only on visible.
     */
    public final void draw(Canvas canvas) {
        Rect rect = getViewfinderRect();

        if (enabled) {
            drawer.draw(context, canvas, viewWidth, viewHeight, rect);
        }

        if (!visible)
            return;
        drawViewfinder(context, canvas, rect);
    }

    public void setPortraitRect(RectF rect) {
        this.portraitRect = rect;
    }

    public void setColors(Map<ScanOverlayImpl.ScanState, Integer> colorMap) {
        // putAll merges into the existing map, so states absent from colorMap keep their previous
        // colors.
        colors.putAll(colorMap);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void init() {
        // These go through the public setters, so subclass overrides of setCornerRadius,
        // setStrokeWidth and setColors run during init().
        setViewSize(0, 0);
        resetRects();
        setVisible(true);
        setCornerRadius(10);
        setStrokeWidth(1);
        setRecognized(false);

        // The field map is cleared first so colors from earlier calls don't survive; the local map
        // below shadows the field.
        colors.clear();

        Map<ScanOverlayImpl.ScanState, Integer> colors = new HashMap<>();
        colors.put(ScanOverlayImpl.ScanState.DEFAULT, Color.WHITE);
        colors.put(ScanOverlayImpl.ScanState.RECOGNIZED, Color.rgb(57, 192, 204));
        setColors(colors);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setLandscapeRect(RectF rect) {
        this.landscapeRect = rect;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // Types 2, 3 and 4 use the surface drawer, all others the texture drawer
    public void createView(int viewType) {
        // The surface drawer always gets true as its flag, while the texture drawer gets the
        // rotated value, which the constructor assigns before calling this.
        if (viewType == 3) {
            drawer = new SurfaceViewfinderDrawer(context, true);
        } else if (viewType != 2 && viewType != 4) {
            drawer = new TextureViewfinderDrawer(context, rotated);
        } else {
            drawer = new SurfaceViewfinderDrawer(context, true);
        }
    }

    public void setRecognized(boolean recognized) {
        this.recognized = recognized;
    }

    public boolean isActive() {
        // A rotated viewfinder is never active.
        return enabled && !rotated;
    }

    protected int scale(int size) {
        return DisplayUtils.dpToPixels(context, size);
    }

    protected boolean isRotated() {
        return rotated;
    }

    protected boolean isRecognized() {
        return recognized;
    }

    public RectF getPortraitRect() {
        return portraitRect;
    }

    public RectF getLandscapeRect() {
        return landscapeRect;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
