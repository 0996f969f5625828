/*
 * Applies exposure compensation together with a matching contrast tonemap curve to the repeating
 * capture request, as a ParameterListener whose per-frame callbacks do nothing. adjustExposure
 * clamps the requested compensation to the camera's range. It then scales the curve by the
 * resulting exposure, so the output still reaches full brightness. supportsExposureCompensation is
 * the static check that the camera has a usable compensation range and contrast-curve tonemapping,
 * with a model-based exclusion.
 */
package com.belritra.base.camera.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.TonemapCurve;
import android.os.Build;
import android.util.Range;
import android.util.Rational;

import com.belritra.base.camera.RangeUtil;
import com.belritra.base.camera2.CameraProfile;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ExposureController implements ParameterListener {
    /**
     * Two models, matched by exact Build.MODEL, get a curve with one extra closing point.
     */
    private boolean isSpecialDevice() {
        return Build.MODEL.equals("HUAWEI VNS-L31")
                || Build.MODEL.equals("MHA-L29");
    }

    /**
     * False for one model family and for a missing or single-value compensation range or step.
     * Otherwise it is true only when contrast-curve tonemapping is available.
     */
    static boolean supportsExposureCompensation(CameraCharacteristics characteristics) {
        String model = CameraProfile.normalizeModel(Build.MODEL);

        if (CameraProfile.isGalaxyS8PlusModel(model)) {
            return false;
        }

        Range<Integer> range = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);

        if (range == null || step == null
                || range.getUpper() == null || range.getLower() == null
                || range.getUpper().equals(range.getLower())){
            return false;
        }
        else{
            return supportsToneMap(characteristics);
        }
    }

    /**
     * Each pair is (input, output); multiplying the inputs by v makes the curve reach output 1 at
     * input v. For v = 0.25 the point (0.2, 0.4812) becomes (0.05, 0.4812), and full output is
     * reached at input 0.25.
     */
    private float[] buildTonemapCurve(float v) {
        if (isSpecialDevice()) {
            // This variant appends (1, 1) after (v, 1), so the curve also has a point at input 1.
            return new float[]{
                    0 * v, 0,
                    .0667f * v, .2920f,
                    .1333f * v, .4002f,
                    .2f * v, .4812f,
                    .2667f * v, .5484f,
                    .3333f * v, .6069f,
                    .4f * v, .6594f,
                    .4667f * v, .7072f,
                    .5333f * v, .7515f,
                    .6000f * v, .7928f,
                    .6667f * v, .8317f,
                    .7333f * v, .8685f,
                    .8f * v, .9035f,
                    .8667f * v, .9370f,
                    .9333f * v, .9691f,
                    1.0f * v, 1f,
                    1.0f, 1.0f
            };
        }
        else{
            return new float[]{
                    0 * v, 0,
                    .0667f * v, .2920f,
                    .1333f * v, .4002f,
                    .2f * v, .4812f,
                    .2667f * v, .5484f,
                    .3333f * v, .6069f,
                    .4f * v, .6594f,
                    .4667f * v, .7072f,
                    .5333f * v, .7515f,
                    .6000f * v, .7928f,
                    .6667f * v, .8317f,
                    .7333f * v, .8685f,
                    .8f * v, .9035f,
                    .8667f * v, .9370f,
                    .9333f * v, .9691f,
                    1.0f * v, 1f
            };
        }
    }

    /**
     * Fallback compensation in EV, used when no value is passed: -1 for one model family and -2
     * for all others.
     */
    private static float getExposureBias() {
        String model = CameraProfile.normalizeModel(Build.MODEL);
        if (CameraProfile.isGalaxyS7FamilyModel(model)) {
            return -1f;
        }
        return -2f;
    }

    /**
     * Only TONEMAP_MODE_CONTRAST_CURVE counts, because adjustExposure sets that mode with its own
     * curve.
     */
    private static boolean supportsToneMap(CameraCharacteristics characteristics) {
        int[] toneMapModes = characteristics.get(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES);
        if (toneMapModes == null)
            return false;

        for (int mode : toneMapModes) {
            if (mode == CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE)
                return true;
        }

        return false;
    }

    /**
     * Extra EV added only to the tonemap exponent; -0.5 on two model families darkens the curve
     * without changing the compensation sent to the camera.
     */
    private float getTonemapOffset() {
        String model = CameraProfile.normalizeModel(Build.MODEL);
        if (CameraProfile.isGalaxyS8Model(model) || CameraProfile.isGalaxyS7FamilyModel(model)) {
            return -.5f;
        }
        return 0;
    }

    /**
     * Frame and submission callbacks are empty; this listener acts only through adjustExposure.
     */
    @Override
    public void onRequestSubmitted(CaptureRequest request, long frameId) {

    }

    @Override
    public void onFrameResult(
            Camera2Controller camera,
            long frameId,
            ByteBuffer buf,
            int width,
            int height,
            TotalCaptureResult result) {

    }

    @Override
    public void adjustExposure(final Camera2Controller camera, Float zoomRatio) {
        CameraProfile.normalizeModel(Build.MODEL);
        final float defaultExposureBias = getExposureBias();
        // zoomRatio carries the requested compensation in EV here; null falls back to the
        // model-based bias.
        final float zoom = zoomRatio != null ? zoomRatio : defaultExposureBias;

        camera.applyRequestSettings(new Camera2Controller.RequestConfigurer() {
            @Override
            public void configure(CaptureRequest.Builder builder) {
                CameraCharacteristics c = camera.getCharacteristics();
                Range<Integer> range = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                Rational step = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);

                // Without a range or step nothing is set, so compensation and tonemap keep their
                // previous values.
                if (range != null && step != null) {
                    float value = step.floatValue();
                    // RangeUtil.clampRatio receives the EV target, the step size and the range
                    // bounds. Its result is written as the compensation index and also drives the
                    // tonemap factor below.
                    int ratio = RangeUtil.clampRatio(zoom, value, range.getLower(), range.getUpper());
                    builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, ratio);
                    // The tonemap factor is 2^(EV + offset), capped at 1. For example, ratio -6 with a 1/3 step
                    // gives -2 EV. That yields 0.25, or 2^-2.5 ≈ 0.177 with the -0.5 offset.
                    float toneMapFactor = (float) Math.min(1.0, Math.pow(2, ratio * value + getTonemapOffset()));
                    float[] curve = buildTonemapCurve(toneMapFactor);
                    // The curve only applies when the tonemap mode is contrast-curve, so both are
                    // set together; all three channels use the same curve.
                    builder.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE);
                    TonemapCurve c0 = new TonemapCurve(curve, curve, curve);
                    builder.set(CaptureRequest.TONEMAP_CURVE, c0);
                }
            }
        });
    }
}
