package com.belritra.recognition;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the scanner SDK's native recognition engine (a device library that can't be had
 * here). It recognises a code in a camera frame by handing the frame's luminance plane to ZXing,
 * and copies chroma planes, both in Java. It keeps no native objects: every handle is 0 and every
 * native string is null.
 */
public final class Native {
    private Native() {
    }

    public static int SC_CAMERA_FOCUS_MODE_FIXED_get() {
        return 1;
    }

    public static int SC_CAMERA_FOCUS_MODE_AUTO_get() {
        return 2;
    }

    public static int SC_CAMERA_FOCUS_MODE_MANUAL_get() {
        return 4;
    }

    public static int SC_RECOGNITION_CONTEXT_STATUS_SUCCESS_get() {
        return 1;
    }

    public static String sc_context_status_flag_get_message(int status) {
        return "No recognition engine in this build (status " + status + ").";
    }

    /** Writes one chroma plane into every second byte of dst, starting at offset. */
    public static void sc_copy_direct_uv_buffer_plane(ByteBuffer src, byte[] dst, int offset, int width,
            int pixelStride, int rowStride, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                dst[offset + 2 * (row * width + col)] = src.get(row * rowStride + col * pixelStride);
            }
        }
    }

    /** The formats of the app's codes: EAN-13, EAN-8, UPC and EAN-128 (Code 128). */
    private static final Map<DecodeHintType, ?> FORMATS = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
            EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128));

    /**
     * The code shown in a frame whose luminance plane takes the first width * height bytes of
     * data, row by row (as in NV21); null if none is recognised.
     */
    public static String sc_recognize_code(byte[] data, int width, int height) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))), FORMATS).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public static long sp_transformation_new() {
        return 0;
    }

    public static long sp_transformation_new_with_context(long context, long[] status) {
        status[0] = 0;
        return 0;
    }

    public static void sp_transformation_free(long transformation) {
    }

    public static long sp_transformation_from_json(long transformation, String json, int length) {
        return 0;
    }

    public static int sp_transformation_transform_data(long transformation, long input, int count, long output) {
        return 0;
    }

    public static long sp_transformation_data_new(String type, String value, int valueLength, byte[] bytes,
            int bytesLength) {
        return 0;
    }

    public static long sp_transformation_data_make_array(int size) {
        return 0;
    }

    public static void sp_transformation_data_array_set(long array, int index, long data) {
    }

    public static long sp_transformation_data_array_get(long array, int index) {
        return 0;
    }

    public static void sp_transformation_data_free_array(long array) {
    }

    public static void sp_transformation_data_free(long data) {
    }

    public static int sp_transformation_data_is_ok(long data) {
        return 0;
    }

    public static long sp_transformation_data_get_error_message(long data) {
        return 0;
    }

    public static long sp_transformation_data_get_type(long data) {
        return 0;
    }

    public static long sp_transformation_data_get_string_value(long data) {
        return 0;
    }

    public static String SpData_c_str_get(long data) {
        return null;
    }

    public static void sp_data_free(long data) {
    }
}
