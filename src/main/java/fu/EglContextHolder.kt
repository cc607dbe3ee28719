package fu

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread

/**
 * The camera preview's GL render thread and its EGL state: a thread with a handler, and once
 * createSurface has run on that thread, an EGL context drawing into the view's window.
 * ThreadQuitTask ends both.
 */
class EglContextHolder(name: String = "CameraRenderGL") {

    private val thread = HandlerThread(name).apply { start() }

    val handler = Handler(thread.looper)

    @Volatile
    var surface: WindowSurface? = null

    @Volatile
    var released = false

    /** Builds the EGL context (sharing [shared]) and a window surface on [nativeWindow]; call on the handler's thread. */
    fun createSurface(nativeWindow: Any, shared: EGLContext = EGL14.EGL_NO_CONTEXT) {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "eglInitialize failed" }
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
        )
        check(EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            "eglChooseConfig failed"
        }
        val context = EGL14.eglCreateContext(
            display, configs[0], shared, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        val window = EGL14.eglCreateWindowSurface(display, configs[0], nativeWindow, intArrayOf(EGL14.EGL_NONE), 0)
        check(EGL14.eglMakeCurrent(display, window, window, context)) { "eglMakeCurrent failed" }
        surface = WindowSurface(display, context, window)
    }

    /** Drops the EGL state and ends the render thread; run by ThreadQuitTask on that thread. */
    fun quit() {
        surface?.release()
        surface = null
        thread.quitSafely()
    }

    class WindowSurface(val eglDisplay: EGLDisplay, val eglContext: EGLContext, val eglSurface: EGLSurface) {
        fun release() {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
    }
}
