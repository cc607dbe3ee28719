/*
 * Sets up the native bitmap hook once per process, and only on Android 6.0 through 7.1. It first
 * starts ShadowHook in shared mode, then loads the nativebitmap library, then calls the native
 * init, passing the same debug flag to both.
 */
package com.torveria.duapp.lib.nativebitmap

import android.os.Build
import com.bytedance.shadowhook.ShadowHook
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object NativeBitmap {
    private val initialized = AtomicBoolean(false)

    /**
     * For Android 6.0 to Android 7.1, initialize nativeBitmap
     */
    @JvmStatic
    fun initialize(debug: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && initialized.compareAndSet(false, true)) {
            ShadowHook.init(ShadowHook.ConfigBuilder()
                .setDebuggable(debug)
                .setMode(ShadowHook.Mode.SHARED).build())
            System.loadLibrary("nativebitmap")
            nInit(debug)
        }
    }

    private external fun nInit(isDebug: Boolean)

    private external fun unHook()
}
