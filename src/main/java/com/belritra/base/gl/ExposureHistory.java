/*
 * Initialises EGL on the default display, picks a pbuffer-capable OpenGL ES 3 config and creates
 * an ES 3 context; ComputeShader reads these package-private fields to make its surface current.
 */
package com.belritra.base.gl;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.os.Build;

/**
 * The OpenGL ES 3 context that exposure histograms are computed in, on the default display.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ExposureHistory {
    /**
     * EGL14 has no ES 3 renderable bit, so the standard's value is written out.
     */
    private static final int EGL_OPENGL_ES3_BIT = 0x40;

    final EGLDisplay display;
    final EGLConfig config;
    final EGLContext context;

    public ExposureHistory() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE}, 0, configs, 0, 1, count, 0);
        // With no matching config this stays null, and ComputeShader then makes no surface.
        config = configs[0];
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
    }
}
