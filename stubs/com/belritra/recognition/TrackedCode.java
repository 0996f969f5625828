package com.belritra.recognition;

/**
 * Stand-in for a code that the native recognition engine tracks across frames. The stand-in
 * engine tracks nothing, so none is made here.
 */
public class TrackedCode {
    private final long id;
    private final Quadrilateral initialLocation;
    private final Quadrilateral location;
    private final boolean tracked;
    private final boolean recognized;

    public TrackedCode(long id, Quadrilateral initialLocation, Quadrilateral location, boolean tracked,
            boolean recognized) {
        this.id = id;
        this.initialLocation = initialLocation;
        this.location = location;
        this.tracked = tracked;
        this.recognized = recognized;
    }

    public long getId() {
        return id;
    }

    public Quadrilateral getInitialLocation() {
        return initialLocation;
    }

    public Quadrilateral getLocation() {
        return location;
    }

    public boolean isTracked() {
        return tracked;
    }

    public boolean isRecognized() {
        return recognized;
    }
}
