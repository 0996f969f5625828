package com.belritra.base.gl;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.os.Build;

/**
 * An off-screen surface of the given size in an exposure context, to run compute shaders on.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ComputeShader {
    private final ExposureHistory history;
    private final EGLSurface surface;

    public ComputeShader(ExposureHistory history, int width, int height) {
        this.history = history;
        surface = history.config == null ? EGL14.EGL_NO_SURFACE : EGL14.eglCreatePbufferSurface(history.display,
                history.config, new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
    }

    /**
     * Makes the context current on this thread; false when it can't be.
     */
    public boolean isCompiled() {
        return surface != EGL14.EGL_NO_SURFACE
                && EGL14.eglMakeCurrent(history.display, surface, surface, history.context);
    }
}
