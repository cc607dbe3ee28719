package com.torveria.duapp.libs.okhttp.events

import okhttp3.OkHttpLog

/**
 * Sends OkHttpLog's messages on to OkHttpLogger's collector, under the tag "OkHttp".
 */
class OkHttpLogAdapter : OkHttpLog.Logger {
    override fun log(level: Int, message: String, throwable: Throwable?) {
        OkHttpLogger.logCollector(level, "OkHttp", message, throwable)
    }
}
