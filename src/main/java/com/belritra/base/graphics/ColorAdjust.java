/*
 * Builds colour-matrix filters from brightness, contrast, saturation and hue values,
 * post-concatenating each step onto one ColorMatrix so the effects apply in sequence. Each
 * adjustment clamps its input and returns early at zero, leaving the matrix unchanged, so
 * createFilter(0, 0, 0, 0) yields an identity filter.
 */
package com.belritra.base.graphics;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorAdjust {

    /**
     * Read directly by index with a contrast already clamped to 100, so it must keep its 101
     * entries; entry 50 is 1.0.
     */
    private static double[] DELTA_INDEX = {0, 0.01, 0.02, 0.04, 0.05, 0.06, 0.07,
            0.08, 0.1, 0.11, 0.12, 0.14, 0.15,
            0.16, 0.17, 0.18, 0.20, 0.21,
            0.22, 0.24, 0.25, 0.27, 0.28,
            0.30, 0.32, 0.34, 0.36, 0.38,
            0.40, 0.42, 0.44, 0.46, 0.48, 0.5,
            0.53, 0.56, 0.59, 0.62, 0.65,
            0.68, 0.71, 0.74, 0.77, 0.80,
            0.83, 0.86, 0.89, 0.92, 0.95,
            0.98, 1.0, 1.06, 1.12,
            1.18, 1.24, 1.30, 1.36,
            1.42, 1.48, 1.54, 1.60,
            1.66, 1.72, 1.78, 1.84,
            1.90, 1.96, 2.0, 2.12,
            2.25, 2.37, 2.50, 2.62,
            2.75, 2.87, 3.0, 3.2,
            3.4, 3.6, 3.8,
            4.0, 4.3, 4.7, 4.9,
            5.0, 5.5, 6.0, 6.5, 6.8,
            7.0, 7.3, 7.5, 7.8, 8.0,
            8.4, 8.7, 9.0, 9.4, 9.6,
            9.8, 10};

    /**
     * Clamps symmetrically into the range -limit to limit; for example clamp(250, 180) is 180 and
     * clamp(-30, 100) stays -30.
     */
    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

    /**
     * Applies the current colors adjustment to a {@link ColorFilter}.
     *
     * @return the resulting {@link ColorFilter}.
     */
    public static ColorFilter createFilter(int currentBrightness, int currentContrast, int currentSaturation, int currentHue) {
        // postConcat applies each new matrix after the earlier ones, so the hue rotation acts
        // first on each pixel and the saturation last.
        ColorMatrix mtx = new ColorMatrix();
        rotateHue(mtx, (float) currentHue);
        applyContrast(mtx, currentContrast);
        applyBrightness(mtx, (float) currentBrightness);
        applySaturation(mtx, currentSaturation);
        return new ColorMatrixColorFilter(mtx);
    }

    /**
     * Rotates the provided ColorMatrix by phi degrees along the hue. Assumes
     * that the colors are listed in RGB order and that the normalized RGB
     * luminance vector is (0.213, 0.715, 0.072).
     *
     * @param mtx ColorMatrix input / output
     * @param phi rotation angle in degrees
     */
    public static void rotateHue(ColorMatrix mtx, float phi) {
        // The angle is clamped rather than wrapped, so 250 degrees behaves as 180.
        phi = clamp(phi, 180);

        float rad = phi / 180 * (float) Math.PI;
        if (rad == 0)
            return;

        // In every row the constant terms sum to 1 and the cosine and sine terms each sum to 0, so
        // greys keep their value at any angle; at 90 degrees the R row is (0, 0, 1), so red output
        // takes the input blue.
        float[] hueValues = new float[]{
                // R out
                0.213f + 0.787f * (float) Math.cos(rad)
                        + -0.213f * (float) Math.sin(rad),
                0.715f + -0.715f * (float) Math.cos(rad)
                        + -0.715f * (float) Math.sin(rad),
                0.072f + -0.072f * (float) Math.cos(rad)
                        + 0.928f * (float) Math.sin(rad), 0, 0,

                // G out
                0.213f + -0.213f * (float) Math.cos(rad)
                        + 0.143f * (float) Math.sin(rad),
                0.715f + 0.28500003f * (float) Math.cos(rad)
                        + 0.14f * (float) Math.sin(rad),
                0.072f + -0.072f * (float) Math.cos(rad)
                        + -0.283f * (float) Math.sin(rad), 0, 0,

                // B out
                0.213f + -0.213f * (float) Math.cos(rad)
                        + -0.787f * (float) Math.sin(rad),
                0.715f + -0.715f * (float) Math.cos(rad)
                        + 0.715f * (float) Math.sin(rad),
                0.072f + 0.928f * (float) Math.cos(rad)
                        + 0.072f * (float) Math.sin(rad),
                0, 0,

                // A out
                0, 0, 0, 1, 0, 0, 0, 0, 0, 1};
        mtx.postConcat(new ColorMatrix(hueValues));
    }

    /**
     * Applies the provided contrast adjustment to the provided ColorMatrix.
     *
     * @param mtx      ColorMatrix input / output
     * @param contrast contrast adjustment value in the range -100 to 100
     */
    public static void applyContrast(ColorMatrix mtx, int contrast) {
        float mul;

        contrast = (int) clamp(contrast, 100);

        if (contrast == 0)
            return;
        // Negative contrast scales linearly: -50 gives mul 63.5, a channel factor of 0.5 and an
        // offset of 31.75.
        if (contrast < 0) {
            mul = ((float) contrast / 100 * 127) + 127;
        } else {
            mul = contrast % 1;
            if (mul == 0) {
                // Positive contrast reads the table: 50 gives entry 1.0, mul 254, a factor of 2
                // and an offset of -63.5.
                mul = (float) DELTA_INDEX[contrast];
            } else {
                mul = (float) DELTA_INDEX[(contrast << 0)] * (1 - mul)
                        + (float) DELTA_INDEX[(contrast << 0) + 1] * mul;
            }
            mul = mul * 127 + 127;
        }

        // Each colour channel becomes value times mul/127 plus 0.5 times (127 - mul), in 0-255
        // units, while alpha passes through.
        float[] mat = {
                // RGBA
                mul / 127,
                0,
                0,
                0,
                .5f * (127 - mul),
                0,
                mul / 127,
                0,
                0,
                .5f * (127 - mul),
                0,
                0,
                mul / 127,
                0,
                .5f * (127 - mul),
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                1};
        mtx.postConcat(new ColorMatrix(mat));
    }

    public static void applyBrightness(ColorMatrix mtx, float brightness) {
        brightness = clamp(brightness, 100);
        if (brightness == 0)
            return;
        // Adds the clamped brightness, in 0-255 units, to the R, G and B offsets; for example 20
        // lifts each channel by 20 and leaves alpha unchanged.
        float[] matrix = new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};
        mtx.postConcat(new ColorMatrix(matrix));
    }

    /**
     * Applies the provided saturation adjustment to the provided ColorMatrix.
     *
     * @param mtx        ColorMatrix input / output
     * @param saturation saturation adjustment value in the range -100 to
     *                   100
     */
    public static void applySaturation(ColorMatrix mtx, float saturation) {
        saturation = clamp(saturation, 100);

        if (saturation == 0)
            return;

        // Positive saturation raises x up to 4 at 100, while negative saturation lowers it to 0 at
        // -100; at 0 every row becomes the luminance weights and the image turns grey.
        float x = 1 + ((saturation > 0) ? 3 * saturation / 100 : saturation / 100);
        float lumR = 0.3086f;
        float lumG = 0.6094f;
        float lumB = 0.0820f;

        // The luminance weights sum to 1, so each row sums to 1 for any x: neutral greys stay
        // unchanged while colours move toward or away from their luminance.
        float[] satValues = new float[]{
                // R out
                lumR * (1 - x) + x, lumG * (1 - x), lumB * (1 - x), 0, 0,

                // G out
                lumR * (1 - x), lumG * (1 - x) + x, lumB * (1 - x), 0, 0,

                // B out
                lumR * (1 - x), lumG * (1 - x), lumB * (1 - x) + x, 0, 0,

                // A out
                0, 0, 0, 1, 0,

                0, 0, 0, 0, 1};
        mtx.postConcat(new ColorMatrix(satValues));
    }
}
