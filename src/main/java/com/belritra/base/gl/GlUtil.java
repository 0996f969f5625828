/*
 * Logs pending GL errors and builds compute shader programs; both make GLES31 calls, so the
 * calling thread needs a current context that supports compute shaders.
 */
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
        // glGetError returns and clears one error flag, so each call logs at most one error.
        int error = GLES31.glGetError();
        if (error != GLES31.GL_NO_ERROR) {
            Log.e("BelritraSDK", operation + ": glError " + error);
        }
    }

    /**
     * Compiles and links a compute shader program; 0 when GL can't create, compile or link it.
     */
    public static int compileProgram(String computeSource) {
        int shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
        GLES31.glShaderSource(shader, computeSource);
        GLES31.glCompileShader(shader);
        // Logging only; the compile status below decides success.
        checkGlError("glCompileShader");
        int[] status = new int[1];
        GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BelritraSDK", "glCompileShader: " + GLES31.glGetShaderInfoLog(shader));
            // Deleting the failed shader leaves nothing allocated.
            GLES31.glDeleteShader(shader);
            return 0;
        }
        int program = GLES31.glCreateProgram();
        GLES31.glAttachShader(program, shader);
        GLES31.glLinkProgram(program);
        checkGlError("glLinkProgram");
        GLES31.glGetProgramiv(program, GLES31.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("BelritraSDK", "glLinkProgram: " + GLES31.glGetProgramInfoLog(program));
            GLES31.glDeleteProgram(program);
            // A failed link deletes both objects.
            GLES31.glDeleteShader(shader);
            return 0;
        }
        // On success the shader stays attached and undeleted, and the caller owns the program id.
        return program;
    }
}
