/*
 * Exposes engine-wide settings as calls on a singleton, mostly backed by native functions.
 */
package com.torveria.duapp.hawk.runtime

import android.os.Looper
import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * 全局化配置
 */
@Keep
object HawkGlobalConfig {

    @MainThread
    external fun initMainRunner()

    @MainThread
    fun setCpuAffinityEnableOnUiThread(enable: Boolean) {
        // Off the main thread the call returns silently, since @MainThread alone does not enforce
        // this at runtime.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        setCpuAffinityEnable(enable)
    }

    private external fun setCpuAffinityEnable(enable: Boolean)


    external fun setInspectorConfigForDev(host: String,
                                          port: Int,
                                          isDebuggerRemoteJs: Boolean,
                                          waitForDebugger: Boolean)

}
