package com.belritra.barcodepicker.internal.gui.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belritra.recognition.TrackedCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tracking overlay that updates its quads without animation.
 */
public class LiveTrackingOverlay extends TrackingOverlay {

    /**
     * A separate handler on the same main looper as the base class's; this class does not use the
     * base handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * animate is passed on but has no effect here, because updates go through update rather than
     * updateAnimated.
     */
    public LiveTrackingOverlay(Context context, View view, boolean animate) {
        super(context, view, animate);

        // Set some defaults different from the ones in the super class
        stateColors.put(0, 0xBFFFFF00);
        stateColors.put(1, 0xBFFF0000);
        stateColors.put(2, 0xBF0000FF);
    }

    /**
     * Reconciles quads the same way as the base class. Here, though, quads jump straight to each
     * new location, and new ones start at the current location, not the initial one.
     */
    @Override
    public synchronized void updateTrackedCodes(final Map<Long, TrackedCode> trackedQuads,
                                                final Set<Long> trackingIds) {

        if (!isHighlighted()) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Set<Long> trackedIds = new HashSet<Long>(trackedQuads.keySet());

                // Remove quads that do not exist anymore
                List<Long> activeIds = new ArrayList<Long>(
                    LiveTrackingOverlay.this.trackedQuads.keySet());
                for (Long id : activeIds) {
                    if (! trackedIds.contains(id)) {
                        LiveTrackingOverlay.this.trackedQuads.remove(id);
                    }
                }

                // Process updated trackable objects
                for (Long id : trackedIds) {
                    TrackedQuad trackedQuad;
                    TrackedCode trackable = trackedQuads.get(id);
                    if (LiveTrackingOverlay.this.trackedQuads.containsKey(id)) {
                        // If the quad was already tracked, then we obtain it and just update it
                        trackedQuad = LiveTrackingOverlay.this.trackedQuads.get(id);
                    } else {
                        // If the quad was not tracked, then we create a new quad for tracking
                        trackedQuad = new TrackedQuad(trackable.getLocation());
                        LiveTrackingOverlay.this.trackedQuads.put(id, trackedQuad);
                    }

                    int state = getTrackingState(trackable, trackingIds);
                    trackedQuad.update(trackable.getLocation(), state);
                }
            }
        });
    }

    @Override
    public synchronized void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);
        if (!highlighted) {
            trackedQuads.clear();
        }
    }
}
