/*
 * Forwards each log callback's priority, tag, message and optional throwable unchanged to
 * OkHttpLogger.logCollector. instance supplies one shared listener.
 */
package com.torveria.duapp.libs.okhttp

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger

internal class OkHttpCoreLogListener : (Int, String, String, Throwable?) -> Unit {
    override fun invoke(priority: Int, tag: String, message: String, t: Throwable?) {
        OkHttpLogger.logCollector(priority, tag, message, t)
    }

    companion object {
        val instance = OkHttpCoreLogListener()
    }
}
