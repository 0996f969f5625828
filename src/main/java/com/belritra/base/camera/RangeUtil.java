/*
 * Rounds a / b to the nearest int and clamps it to [min, max]; for example, 7 / 2 rounds to 4.
 */
package com.belritra.base.camera;

public class RangeUtil {

    public static int clampRatio(float a, float b, int min, int max) {
        return Math.min(max, Math.max(min, Math.round(a / b)));
    }
}
