package com.torveria.duapp.libs.okhttp.events

import okhttp3.Call
import java.util.Collections
import java.util.WeakHashMap

/**
 * The tags that interceptors, DNS and event listeners attach to one call ("apmExt-*" and
 * "apmProp-*" keys, "x-du-origin-mode", lookup states); the monitor reads them when the call ends.
 * OkHttp's Call carries no such map, so the tags are kept here, per call, for as long as the call
 * lives.
 */
object CallEventTags {

    private val tags: MutableMap<Call, MutableMap<String, Any?>> = WeakHashMap()

    /** The tag map of [call], created on first use. */
    @JvmStatic
    fun extras(call: Call): MutableMap<String, Any?> = synchronized(tags) {
        tags.getOrPut(call) { Collections.synchronizedMap(LinkedHashMap()) }
    }

    @JvmStatic
    fun put(call: Call, key: String, value: Any?) {
        extras(call)[key] = value
    }
}

/** Kotlin callers' form: `call.extras()["key"] = value`. */
fun Call.extras(): MutableMap<String, Any?> = CallEventTags.extras(this)
