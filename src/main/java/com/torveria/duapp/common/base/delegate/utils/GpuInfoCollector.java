/*
 * Holds the collected GpuInfo and the EGL handles used to read it, as static fields shared with
 * GpuInfoLifecycleCallback. createEglContext builds an offscreen EGL context on a 1x1 pbuffer,
 * records the display, context and surface in the statics, and makes them current. The caller can
 * then query GL strings and later release the handles through those fields. GpuInfoRenderer is the
 * other path: set on a GLSurfaceView, it reads the strings when the surface is created and stores
 * the result in gpuInfo and in MMKV.
 */
package com.torveria.duapp.common.base.delegate.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;

import com.tencent.mmkv.MMKV;

import javax.microedition.khronos.opengles.GL10;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GpuInfoCollector {
    /**
     * Null until filled from the MMKV cache or by one of the two collection paths.
     */
    @Nullable
    public static GpuInfo gpuInfo;
    @NotNull
    public static final GpuInfoCollector INSTANCE = new GpuInfoCollector();
    @Nullable
    public static EGLContext eglContext = null;
    @Nullable
    public static EGLDisplay eglDisplay = null;
    @Nullable
    public static EGLSurface eglSurface = null;

    public static final class GpuInfoRenderer implements GLSurfaceView.Renderer {
        /**
         * Nothing is drawn; the renderer exists only for onSurfaceCreated.
         */
        @Override // android.opengl.GLSurfaceView.Renderer
        public final void onDrawFrame(@NotNull GL10 gl10) {
        }

        @Override // android.opengl.GLSurfaceView.Renderer
        public final void onSurfaceChanged(@NotNull GL10 gl10, int i, int i2) {
        }

        @Override // android.opengl.GLSurfaceView.Renderer
        public final void onSurfaceCreated(@NotNull GL10 gl10, @NotNull javax.microedition.khronos.egl.EGLConfig eGLConfig) {
            // The strings go to the GpuInfo constructor in its parameter order, so reordering
            // these calls would mislabel the fields.
            String glGetString = gl10.glGetString(7937);
            String glGetString2 = gl10.glGetString(7936);
            String glGetString3 = gl10.glGetString(7938);
            String glGetString4 = gl10.glGetString(7939);
            GpuInfoCollector.gpuInfo = new GpuInfo(glGetString, glGetString2, glGetString3, glGetString4);
            // Persisting here lets later launches find a non-empty cached value and skip
            // collection.
            MMKV.defaultMMKV().encode("gpuInfo", GpuInfoCollector.gpuInfo);
        }
    }

    public static EGLContext createEglContext() {
        EGLContext eGLContext = EGL14.EGL_NO_CONTEXT;
        EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
        EGL14.eglInitialize(eglGetDisplay, new int[0], 0, null, 0);
        EGLConfig[] eGLConfigArr = new EGLConfig[1];
        EGL14.eglChooseConfig(eglGetDisplay, new int[]{12352, 64, 12344}, 0, eGLConfigArr, 0, 1, new int[]{0}, 0);
        EGLContext eglCreateContext = EGL14.eglCreateContext(eglGetDisplay, eGLConfigArr[0], eGLContext, new int[]{12440, 3, 12344}, 0);
        EGLSurface eglCreatePbufferSurface = EGL14.eglCreatePbufferSurface(eglGetDisplay, eGLConfigArr[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, 12344}, 0);
        // The handles are stored before the make-current check, so if it fails and the exception
        // is thrown, the caller can still find and destroy them.
        eglContext = eglCreateContext;
        eglDisplay = eglGetDisplay;
        eglSurface = eglCreatePbufferSurface;
        if (EGL14.eglMakeCurrent(eglGetDisplay, eglCreatePbufferSurface, eglCreatePbufferSurface, eglCreateContext)) {
            return eglCreateContext;
        }
        throw new IllegalStateException("Error making GL context.".toString());
    }
}
