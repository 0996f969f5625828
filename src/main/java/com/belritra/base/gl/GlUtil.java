package com.belritra.base.gl;

import android.annotation.TargetApi;
import android.opengl.GLES31;
import android.os.Build;
import android.util.Log;

/**
 * Compute shader compilation and GL error logging.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class GlUtil {
    private GlUtil() {
    }

    public static void checkGlError(String operation) {
        int error = GLES31.glGetError();
        if (error != GLES31.GL_NO_ERROR) {
            Log.e("BelritraSDK", operation + ": glError " + error);
        }
    }

    /**
     * Compiles and links a compute shader program; 0 when GL can't create it.
     */
    public static int compileProgram(String computeSource) {
        int shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
        GLES31.glShaderSource(shader, computeSource);
        GLES31.glCompileShader(shader);
        checkGlError("glCompileShader");
        int program = GLES31.glCreateProgram();
        GLES31.glAttachShader(program, shader);
        GLES31.glLinkProgram(program);
        checkGlError("glLinkProgram");
        return program;
    }
}
