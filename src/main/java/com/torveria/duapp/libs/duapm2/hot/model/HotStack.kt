/*
 * Carries one thread's ids, name, CPU rate and stack text; all but the main-thread flag may be
 * null.
 */
package com.torveria.duapp.libs.duapm2.hot.model

import androidx.annotation.Keep

@Keep
data class HotStack(
        var pid: Int? = null,
        var tid: Int? = null,
        var name: String? = null,
        var cpuRate: Float? = null,
        var stack: String? = null,
        var isMainThread: Boolean = false
)
