/*
 * Keeps one styled quad overlay per tracked code id and draws them, grouped by state, while the
 * overlay is highlighted. Each processed frame reaches updateTrackedCodes through
 * onFrameProcessed, which posts the work to the main looper. There, ids no longer reported are
 * dropped, new ids get a TrackedQuad at the code's initial location, and every id's quad then gets
 * its state and current location. Recognized codes move through per-coordinate animation handles
 * when animation is enabled, and other updates place the quad directly. Turning highlighting off
 * clears every quad, and updates are ignored until it is turned on again.
 */
package com.belritra.barcodepicker.internal.gui.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belritra.barcodepicker.internal.CodeFilter;
import com.belritra.barcodepicker.internal.FrameListener;
import com.belritra.barcodepicker.internal.gui.overlay.animation.Accessor;
import com.belritra.barcodepicker.internal.gui.overlay.animation.Handle;
import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameSource;
import com.belritra.recognition.Quadrilateral;
import com.belritra.recognition.TrackedCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackingOverlay extends BaseOverlay implements FrameListener {

    /**
     * One code's drawing state: a StyledQuadOverlay, a sticky state, and eight lazily created
     * handles. There is one handle per corner coordinate, and each animates that overlay's quad.
     */
    protected class TrackedQuad {
        /**
         * Drives both the drawState grouping and the fill style; applyState decides when it may
         * change.
         */
        private int state = 0;
        private StyledQuadOverlay overlay;

        // Animation
        private Handle topLeftX = null;
        private Handle topLeftY = null;
        private Handle topRightX = null;
        private Handle topRightY = null;
        private Handle bottomLeftX = null;
        private Handle bottomLeftY = null;
        private Handle bottomRightX = null;
        private Handle bottomRightY = null;

        /**
         * The overlay keeps the given Quadrilateral object itself, and the animation accessors
         * later write into it in place.
         */
        public TrackedQuad(Quadrilateral quad) {
            overlay = new StyledQuadOverlay(context);
            overlay.setQuad(quad);
        }

        /**
         * The color always follows the newly reported state, while the style and the drawState
         * group use the sticky field. For example, a code going from state 1 to 0 keeps this.state
         * at 1 and stays filled, but takes the state 0 color. Every state passed in must have an
         * entry in stateColors, since the Integer is unboxed for setColor.
         */
        private void applyState(int state) {
            // Once a non-zero state was set, state 0 no longer changes the style
            if (this.state == 0 || state != 0) {
                this.state = state;
            }

            overlay.setColor(stateColors.get(state));
            overlay.setStyle(this.state);
        }

        /**
         * Requires createHandles to have run first, since the handles start null; each handle only
         * receives a target coordinate here.
         */
        private void applyQuad(Quadrilateral quad) {
            topLeftX.animateTo(quad.topLeft.x);
            topLeftY.animateTo(quad.topLeft.y);
            topRightX.animateTo(quad.topRight.x);
            topRightY.animateTo(quad.topRight.y);
            bottomLeftX.animateTo(quad.bottomLeft.x);
            bottomLeftY.animateTo(quad.bottomLeft.y);
            bottomRightX.animateTo(quad.bottomRight.x);
            bottomRightY.animateTo(quad.bottomRight.y);
        }

        /**
         * Creates each handle once, bound to this overlay, and seeds it with the overlay's current
         * coordinate, so the first animation starts from where the quad is drawn. Later calls
         * leave existing handles untouched.
         */
        private void createHandles() {
            // Animation
            if (topLeftX == null) {
                // Each accessor reads one coordinate of the overlay's quad and writes it by
                // mutating that point in place. It then calls setQuad so the cached path is
                // rebuilt; without that call the drawn outline would not move.
                topLeftX = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.topLeft.x;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        // The animated float is truncated to int, so 12.9 becomes 12.
                        tmp.topLeft.set((int) location, obj.trackedQuad.topLeft.y);
                        obj.setQuad(tmp);
                    }
                });
                topLeftX.setValue((float) overlay.trackedQuad.topLeft.x);
            }
            if (topLeftY == null) {
                topLeftY = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.topLeft.y;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.topLeft.set(obj.trackedQuad.topLeft.x, (int) location);
                        obj.setQuad(tmp);
                    }
                });
                topLeftY.setValue((float) overlay.trackedQuad.topLeft.y);
            }
            if (topRightX == null) {
                topRightX = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.topRight.x;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.topRight.set((int) location, obj.trackedQuad.topRight.y);
                        obj.setQuad(tmp);
                    }
                });
                topRightX.setValue((float) overlay.trackedQuad.topRight.x);
            }
            if (topRightY == null) {
                topRightY = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.topRight.y;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.topRight.set(obj.trackedQuad.topRight.x, (int) location);
                        obj.setQuad(tmp);
                    }
                });
                topRightY.setValue((float) overlay.trackedQuad.topRight.y);
            }
            if (bottomLeftX == null) {
                bottomLeftX = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.bottomLeft.x;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.bottomLeft.set((int) location, obj.trackedQuad.bottomLeft.y);
                        obj.setQuad(tmp);
                    }
                });
                bottomLeftX.setValue((float) overlay.trackedQuad.bottomLeft.x);
            }
            if (bottomLeftY == null) {
                bottomLeftY = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.bottomLeft.y;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.bottomLeft.set(obj.trackedQuad.bottomLeft.x, (int) location);
                        obj.setQuad(tmp);
                    }
                });
                bottomLeftY.setValue((float) overlay.trackedQuad.bottomLeft.y);
            }
            if (bottomRightX == null) {
                bottomRightX = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.bottomRight.x;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.bottomRight.set((int) location, obj.trackedQuad.bottomRight.y);
                        obj.setQuad(tmp);
                    }
                });
                bottomRightX.setValue((float) overlay.trackedQuad.bottomRight.x);
            }
            if (bottomRightY == null) {
                bottomRightY = new Handle(overlay, new Accessor<StyledQuadOverlay>("location") {
                    @Override
                    public float get(StyledQuadOverlay obj) {
                        return obj.trackedQuad.bottomRight.y;
                    }

                    @Override
                    public void set(StyledQuadOverlay obj, float location) {
                        Quadrilateral tmp = obj.trackedQuad;
                        tmp.bottomRight.set(obj.trackedQuad.bottomRight.x, (int) location);
                        obj.setQuad(tmp);
                    }
                });
                bottomRightY.setValue((float) overlay.trackedQuad.bottomRight.y);
            }
        }

        public StyledQuadOverlay getOverlay() {
            return overlay;
        }

        /**
         * Used by LiveTrackingOverlay; the state is applied first and the quad is then placed at
         * once, without animation.
         */
        public synchronized void update(Quadrilateral quad, int state) {
            applyState(state);
            // Update the styled quad overlay.
            overlay.setQuad(quad);
        }

        /**
         * Only a recognized code with animation enabled moves smoothly. Otherwise, even when
         * handles already exist, the overlay jumps straight to the new quad and takes that
         * Quadrilateral object. The accessors then read from the new object, since they go through
         * obj.trackedQuad.
         */
        @TargetApi(11)
        public synchronized void updateAnimated(Quadrilateral quad, int state, boolean recognized) {
            applyState(state);

            if (recognized && animate) {
                createHandles();
                applyQuad(quad);
                return;
            }
            // Update the styled quad overlay.
            overlay.setQuad(quad);
        }
    }

    // Currently tracked quads by code id. Their state is 0, 1 (tracked)
    // or 2 (id contained in the given id set).
    protected final Map<Long, TrackedQuad> trackedQuads;
    /**
     * Updates are posted here so that trackedQuads is changed on the main thread and not on the
     * caller's thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the color for each state as an ARGB int for Paint.setColor. setStateColors merges into
     * this map, and LiveTrackingOverlay replaces the defaults.
     */
    protected final Map<Integer, Integer> stateColors;

    /**
     * When false, updateAnimated never creates handles and always places quads directly.
     */
    private final boolean animate;


    public TrackingOverlay(Context context, View view, boolean animate) {
        super(context);
        this.animate = animate;
        this.trackedQuads = new HashMap<Long, TrackedQuad>();
        this.stateColors = new HashMap<Integer, Integer>();
        // Set some defaults
        stateColors.put(0, 0xBF39FF90);
        stateColors.put(1, 0xBF39FF90);
        stateColors.put(2, 0xBFC5C0C0);
    }

    /**
     * Selection wins over tracking: an id in trackingIds gives 2 even if isTracked is false, a
     * tracked but unselected code gives 1, and anything else gives 0.
     */
    protected int getTrackingState(TrackedCode trackable, Set<Long> trackingIds) {
        if (trackingIds.contains(trackable.getId())) {
            return 2;
        } else if (trackable.isTracked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while not highlighted, which matches the map being cleared in
        // setHighlighted.
        if (isHighlighted()) {
            // Quads of state 1 are drawn last, on top of the others
            drawState(canvas, 0);
            drawState(canvas, 2);
            drawState(canvas, 1);
        }
    }

    /**
     * Draws only quads whose sticky state equals the given one, so onDraw never draws a quad whose
     * state is outside 0, 1 and 2.
     */
    protected void drawState(Canvas canvas, int state) {
        for (Long id : trackedQuads.keySet()) {
            TrackedQuad trackedQuad = trackedQuads.get(id);
            if (trackedQuad.state == state) {
                trackedQuad.getOverlay().draw(canvas);
            }
        }
    }

    @Override
    public void onFrameProcessed(FrameSource frameSource, FrameMetadata frameMetadata, CodeFilter codeFilter) {
        // Both collections are copied because the posted runnable reads them later on the main
        // thread, after this call has returned.
        updateTrackedCodes(new HashMap<Long, TrackedCode>(codeFilter.getTrackedCodes()), new HashSet<Long>(
            codeFilter.getSelectedCodeIds()));
    }

    /**
     * Merges into the current map, so states missing from the given map keep their current color.
     */
    public void setStateColors(Map<Integer, Integer> stateColors) {
        this.stateColors.putAll(stateColors);
    }

    /**
     * Returns at once while not highlighted, so frames received then leave no quads behind. The
     * actual map changes run later on the main looper.
     */
    public synchronized void updateTrackedCodes(final Map<Long, TrackedCode> trackedQuads,
                                                final Set<Long> trackingIds) {
        if (!isHighlighted()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A snapshot of the reported ids, used both to find stale entries and to drive the
                // update loop.
                Set<Long> trackedIds = new HashSet<Long>(trackedQuads.keySet());

                // Remove quads that do not exist anymore
                List<Long> activeIds = new ArrayList<Long>(
                    TrackingOverlay.this.trackedQuads.keySet());
                // Iterating a copy of the keys lets entries be removed without a
                // ConcurrentModificationException.
                for (Long id : activeIds) {
                    if (! trackedIds.contains(id)) {
                        TrackingOverlay.this.trackedQuads.remove(id);
                    }
                }

                // Process updated trackable objects
                for (Long id : trackedIds) {
                    TrackedQuad trackedQuad;
                    TrackedCode trackable = trackedQuads.get(id);
                    if (TrackingOverlay.this.trackedQuads.containsKey(id)) {
                        // If the quad was already tracked, then we obtain it and just update it
                        trackedQuad = TrackingOverlay.this.trackedQuads.get(id);
                    } else {
                        // If the quad was not tracked, then we create a new quad for tracking
                        trackedQuad = new TrackedQuad(trackable.getInitialLocation());
                        TrackingOverlay.this.trackedQuads.put(id, trackedQuad);
                    }

                    int state = getTrackingState(trackable, trackingIds);

                    // A new code therefore animates from its initial location to its current one
                    // when it is recognized and animation is on; otherwise it jumps there in this
                    // same pass.
                    trackedQuad.updateAnimated(trackable.getLocation(), state, trackable.isRecognized());
                }
            }
        });
    }

    /**
     * Clearing on unhighlight drops every quad and its handles, so highlighting again starts empty
     * and rebuilds quads from the following frames.
     */
    @Override
    public synchronized void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);
        if (!highlighted) {
            trackedQuads.clear();
        }
    }
}
