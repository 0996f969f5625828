/*
 * Mutable focus request for camera code: a mode plus, depending on the factory used, a fixed
 * distance or a normalized region. Region keeps left, top, width and height as fractions of the
 * frame. It clamps them on construction and remaps them for 90-degree rotation steps. Equality
 * looks only at the mode and, for fixed-distance requests, the distance.
 */
package com.belritra.base.camera;

public class FocusParams {

    public float distance;
    public Region region = null;

    /**
     * A new instance defaults to CONTINUOUS mode with no region, distance 0 and all flags false.
     */
    public boolean locked = false;
    public boolean auto = false;
    public FocusMode mode = FocusMode.CONTINUOUS;
    public boolean distanceLock = false;

    public static FocusParams ofDistance(float distance) {
        return ofDistance(distance, false);
    }

    /**
     * Fixed-distance requests always clear region and auto.
     */
    public static FocusParams ofDistance(float distance, boolean distanceLock) {
        FocusParams params = new FocusParams();
        params.distance = distance;
        params.mode = FocusMode.FIXED_DISTANCE;
        params.region = null;
        params.auto = false;
        params.distanceLock = distanceLock;
        return params;
    }

    public static FocusParams ofRegion(Region region) {
        FocusParams params = new FocusParams();
        params.auto = false;
        params.mode = FocusMode.CONTINUOUS;
        params.region = region;
        return params;
    }

    public static FocusParams autoRegion(Region region) {
        FocusParams params = new FocusParams();
        params.mode = FocusMode.AUTO;
        params.auto = true;
        params.region = region;
        return params;
    }

    public boolean hasRegion() {
        return region != null;
    }

    public enum FocusMode {
        INFINITY, MACRO, AUTO, FIXED_DISTANCE, CONTINUOUS, OFF, IGNORE;
    }

    public static class Region {

        float left;
        float top;
        float width;
        float height;

        /**
         * Left and top below 0 become 0, and at or above 1 become 0.9. Then height is cut so left
         * + height stays within 1, and width so top + width does, pairing left with height and top
         * with width as rotate does. For example, (1.2, -0.1, 0.5, 0.5) becomes left 0.9, top 0,
         * width 0.5, height about 0.1.
         */
        public Region(float leftParam, float topParam, float widthParam, float heightParam) {
            if (leftParam < 0) {
                leftParam = 0;
            } else if (leftParam >= 1) {
                leftParam = 0.9f;
            }

            if (topParam < 0) {
                topParam = 0;
            } else if (topParam >= 1) {
                topParam = 0.9f;
            }

            if (leftParam + heightParam > 1.0F) {
                heightParam = 1 - leftParam;
            }

            if (topParam + widthParam > 1.0F) {
                widthParam = 1 - topParam;
            }

            this.left = leftParam;
            this.top = topParam;
            this.width = widthParam;
            this.height = heightParam;
        }

        public static Region of(float left, float top, float width, float height) {

            // The same extent clamp runs on the unclamped left and top; the constructor applies it
            // again after clamping them.
            if (left + height > 1.0F) {
                height = 1 - left;
            }

            if (top + width > 1.0F) {
                width = 1 - top;
            }

            return new Region(left, top, width, height);
        }

        public float getLeft() {
            return left;
        }

        /**
         * Negative angles get 360 added once, so -90 acts as 270, while -450 or 360 throw
         * RuntimeException. For example, left 0.1, top 0.2, width 0.3, height 0.4 rotated by 90
         * becomes left 0.5, top 0.1, width 0.4, height 0.3.
         */
        public void rotate(int degrees) {
            if (degrees == 0) return;

            if (degrees < 0) {
                degrees += 360;
            }

            if (degrees == 90) {
                // new top: old left
                // new left: 1 - old top - old width
                float tmp = left;
                left = 1 - (top + width);
                top = tmp;
            } else if (degrees == 180) {
                // 180 degrees mirrors both coordinates and keeps the extents unswapped.
                top = 1 - (top + width);
                left = 1 - (left + height);
            } else if (degrees == 270) {
                // new left: old top
                // new top: 1 - old left - old height
                float tmp = top;
                top = 1 - (left + height);
                left = tmp;
            } else {
                throw new RuntimeException("Unsupported rotation: " + degrees);
            }


            if (degrees == 90 || degrees == 270) {
                float tmp = height;
                height = width;
                width = tmp;
            }
        }

        public float getTop() {
            return top;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Region)) {
                return false;
            }

            Region other = (Region) o;

            // Exact float comparison, so values differing only by rounding are unequal.
            return other.getLeft() == this.getLeft()
                    && other.getTop() == this.getTop()
                    && other.getWidth() == this.getWidth()
                    && other.getHeight() == this.getHeight();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FocusParams)) return false;

        FocusParams params = (FocusParams) obj;
        // Only mode and, for FIXED_DISTANCE, distance take part; region, auto, locked and
        // distanceLock are ignored. So two CONTINUOUS requests with different regions compare
        // equal.
        if (params.mode == this.mode) {
            if (this.mode == FocusMode.FIXED_DISTANCE) {
                return params.distance == this.distance;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Any hash-based use, such as a HashMap key or HashSet element, throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
