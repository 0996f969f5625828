package com.belritra.recognition;

import java.nio.ByteBuffer;

/**
 * Stand-in for the scanner SDK's native recognition engine (a device library that can't be had
 * here). It recognises nothing and keeps no native objects: every handle is 0 and every native
 * string is null. Only the chroma copy does its work, in Java, so camera frames keep flowing.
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
