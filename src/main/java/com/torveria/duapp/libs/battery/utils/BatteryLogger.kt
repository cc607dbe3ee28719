package com.torveria.duapp.libs.battery.utils

import android.util.Log

/** Logcat output of the battery monitor, under the caller's tag. */
object BatteryLogger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
