/*
 * Forwards warn, error and info messages, tagged with the matching android.util.Log priority, to a
 * replaceable logCollector. When the object is first used, it installs OkHttpLogAdapter as
 * OkHttpLog's logger.
 */
package com.torveria.duapp.libs.okhttp.events

import android.util.Log
import okhttp3.OkHttpLog

object OkHttpLogger {

    @JvmStatic
    fun logWarn(tag: String, message: String, e: Throwable?) {
        logCollector(Log.WARN, tag, message, e)
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable) {
        logCollector(Log.ERROR, tag, message, throwable)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        logCollector(Log.INFO, tag, message, null)
    }

    init {
        OkHttpLog.setLogger(OkHttpLogAdapter())
    }

    @JvmField
    var logCollector: (Int, String, String, Throwable?) -> Unit = { _, _, _, _ -> }

    @JvmField
    var eventCollector: (String, String, Map<String, String>?, Map<String, Any>?, Boolean) -> Unit =
        { _, _, _, _, _ -> }
}
