/*
 * Sends log lines and events to lambdas that the host can replace. Both default to doing nothing,
 * so output is dropped until they are assigned. Each helper only attaches an android.util.Log
 * level.
 */
package com.torveria.duapp.libs.networkdiagnose

import android.util.Log

object NetworkDiagnoseLogger {

    @JvmField
    var eventCollector: (event: String, bizCode: String, userData: Map<String, String>?, eventExt: Map<String, Any?>?, sync: Boolean) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * JvmField exposes this as a plain field that Java code can assign.
     */
    @JvmField
    var logCollector: (level: Int, tag: String?, msg: String, tr: Throwable?) -> Unit =
        { _, _, _, _ -> }

    @JvmStatic
    fun info(tag: String, msg: String) {
        logCollector(Log.INFO, tag, msg, null)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        logCollector(Log.DEBUG, tag, msg, null)
    }

    @JvmStatic
    fun error(tag: String, msg: String, tr: Throwable) {
        // Only the error level passes a throwable; info and debug pass null.
        logCollector(Log.ERROR, tag, msg, tr)
    }
}
