/*
 * Adapts the five-argument event callback type to OkHttpLogger. Each call passes the event, level,
 * both attribute maps and the immediate flag straight to eventCollector. instance is a single
 * shared listener.
 */
package com.torveria.duapp.libs.okhttp

import com.torveria.duapp.libs.okhttp.events.OkHttpLogger

internal class OkHttpCoreEventListener :
    (String, String, Map<String, String>, Map<String, String>, Boolean) -> Unit {
    override fun invoke(
        event: String,
        level: String,
        attrInt: Map<String, String>,
        attr: Map<String, String>,
        immediate: Boolean
    ) {
        OkHttpLogger.eventCollector(event, level, attrInt, attr, immediate)
    }

    companion object {
        val instance = OkHttpCoreEventListener()
    }
}
