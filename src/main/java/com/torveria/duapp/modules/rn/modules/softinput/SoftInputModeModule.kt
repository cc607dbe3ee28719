package com.torveria.duapp.modules.rn.modules.softinput

import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.torveria.duapp.modules.rn.modules.MiniBaseModule

/**
 * Exposed to JS as "SoftInputModeModule": how the mini page's window makes room for the soft
 * keyboard (resize the page or pan it), set on the current activity's window.
 */
class SoftInputModeModule(reactContext: ReactApplicationContext) : MiniBaseModule(reactContext) {

    override fun getName(): String = "SoftInputModeModule"

    @ReactMethod
    fun setAdjustResize() = setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    @ReactMethod
    fun setAdjustPan() = setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    /** [mode] is a WindowManager.LayoutParams SOFT_INPUT_ADJUST_* value; without an activity nothing changes. */
    @ReactMethod
    fun setSoftInputMode(mode: Int) {
        val activity = currentActivity ?: return
        UiThreadUtil.runOnUiThread { activity.window?.setSoftInputMode(mode) }
    }
}
