/*
 * One-shot activity lifecycle callback that makes sure GpuInfoCollector.gpuInfo is filled, then
 * unregisters itself on the first onActivityStarted. The safeCenter/gpuInfoType setting chooses
 * the path. A negative value skips collection, and any other value first uses a non-empty MMKV
 * cache if one exists. Otherwise 0 reads GL strings directly through a temporary EGL context, 1
 * attaches a 1x1 GLSurfaceView whose renderer reads them, and other values do nothing. The EGL
 * path shares its handles through GpuInfoCollector's statics and clears each one as it is
 * destroyed.
 */
package com.torveria.duapp.common.base.delegate.utils;

import android.app.Activity;
import android.app.Application;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GpuInfoLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final GpuInfoCollector collector = GpuInfoCollector.INSTANCE;
    /**
     * Kept so the callback can unregister itself from the same application it was registered on.
     */
    public final Application application;

    public GpuInfoLifecycleCallback(Application application) {
        this.application = application;
    }

    /**
     * Only onActivityStarted does work; the other callbacks are empty.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(@NotNull Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(@NotNull Activity activity) {
        this.collector.getClass();
        // The default of 0 selects the direct EGL path when the key is absent.
        int i = RemoteConfigHelper.getInt(0, "safeCenter", "gpuInfoType");
        // A negative type, or gpuInfo already in memory, skips all collection, but the callback
        // still unregisters below.
        if (i >= 0 && GpuInfoCollector.gpuInfo == null) {
            GpuInfo gpuInfo = (GpuInfo) MMKV.defaultMMKV().decodeParcelable("gpuInfo", GpuInfo.class);
            // A cached value that is present but empty in every field falls through to collection
            // again.
            if (gpuInfo != null && !gpuInfo.empty()) {
                GpuInfoCollector.gpuInfo = gpuInfo;
            } else if (i != 0) {
                if (i == 1) {
                    // 挂一个 1x1 的 GLSurfaceView，由渲染器在 surface 创建时读取 GPU 信息
                    final ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                    final GLSurfaceView surfaceView = new GLSurfaceView(activity);
                    GpuInfoCollector.GpuInfoRenderer gpuInfoRenderer = new GpuInfoCollector.GpuInfoRenderer();
                    // Client version 1 matches the GL10 interface the renderer uses; the chooser
                    // asks for 8-bit RGBA with no depth or stencil.
                    surfaceView.setEGLContextClientVersion(1);
                    surfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
                    surfaceView.setRenderer(gpuInfoRenderer);
                    surfaceView.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
                    // A runnable posted before attachment is held until the view is attached, so
                    // the removal runs only after addView has attached the view.
                    surfaceView.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            viewGroup.removeView(surfaceView);
                        }
                    });
                    viewGroup.addView(surfaceView);
                }
            } else {
                try {
                    // createEglContext already makes the new context current and stores its
                    // handles; the second eglMakeCurrent on the same statics confirms this and
                    // throws on failure.
                    EGLContext createEglContext = GpuInfoCollector.createEglContext();
                    EGLContext eGLContext = GpuInfoCollector.eglContext;
                    if (eGLContext != null && !EGL14.eglMakeCurrent(GpuInfoCollector.eglDisplay, GpuInfoCollector.eglSurface, GpuInfoCollector.eglSurface, eGLContext)) {
                        throw new IllegalStateException("Error making GL context.".toString());
                    }
                    // Queried through GLES20 on the current context, in GpuInfo's constructor
                    // parameter order.
                    String renderer = GLES20.glGetString(7937);
                    String vendor = GLES20.glGetString(7936);
                    String version = GLES20.glGetString(7938);
                    String extensions = GLES20.glGetString(7939);
                    GpuInfoCollector.gpuInfo = new GpuInfo(renderer, vendor, version, extensions);
                    // Unbinding and destroying the surface first means the context is no longer
                    // current when eglDestroyContext runs.
                    releaseEglSurface();
                    // The remaining statics are cleared and the result persisted only when the context is
                    // destroyed. On failure the info stays in memory but is not stored, so a later
                    // launch reads it again.
                    if (EGL14.eglDestroyContext(EGL14.eglGetDisplay(0), createEglContext)) {
                        GpuInfoCollector.eglContext = null;
                        GpuInfoCollector.eglSurface = null;
                        GpuInfoCollector.eglDisplay = null;
                        MMKV.defaultMMKV().encode("gpuInfo", GpuInfoCollector.gpuInfo);
                    } else {
                        throw new IllegalStateException("Error destroying GL context.".toString());
                    }
                } catch (Exception unused) {
                    // Cleanup clears eglSurface only when surface destruction succeeds, and clears
                    // the context and display only when context destruction succeeds; handles that
                    // fail to destroy stay in the statics.
                    releaseEglSurface();
                    if (GpuInfoCollector.eglContext != null && EGL14.eglDestroyContext(EGL14.eglGetDisplay(0), GpuInfoCollector.eglContext)) {
                        GpuInfoCollector.eglContext = null;
                        GpuInfoCollector.eglDisplay = null;
                    }
                }
            }
        }
        // Unregistering on every path limits collection to at most one attempt per registration,
        // on the first started activity.
        this.application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(@NotNull Activity activity) {
    }

    /**
     * Unbinds any current context and surface from this thread, then destroys the recorded surface
     * and nulls the static only if that succeeds. The display is fetched with the same argument
     * used in createEglContext.
     */
    private static void releaseEglSurface() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (GpuInfoCollector.eglSurface != null && EGL14.eglDestroySurface(display, GpuInfoCollector.eglSurface)) {
            GpuInfoCollector.eglSurface = null;
        }
    }
}
