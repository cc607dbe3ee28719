package com.torveria.duapp.libs.okhttp.internal

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * The core's own listener of every call (OkHttpCore registers it): reports failed calls to
 * OkHttpLogger.
 */
class CoreEventListener : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        OkHttpLogger.logWarn("OkHttpCore", "callFailed, url=" + call.request().url, ioe)
    }
}
