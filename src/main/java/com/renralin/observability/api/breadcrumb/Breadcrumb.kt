/*
 * Holds an immutable breadcrumb record and a mutable Builder that fills it. build() stamps the
 * current HybridClock time when timestamp is unset and hands over the builder's own data map.
 */
package com.renralin.observability.api.breadcrumb

import androidx.annotation.Keep
import clock.HybridClock

@Keep
class Breadcrumb(
    val timestamp: Long,
    val type: String,
    val subType: String,
    val level: String,
    val message: String,
    val data: Map<String, Any?>,
) {
    class Builder {
        var timestamp: Long = 0
        var type: String = ""
        var subType: String = ""
        /**
         * These are read-only, so every built breadcrumb has level "info" and an empty message.
         */
        val level: String = "info"
        val message: String = ""
        val data = LinkedHashMap<String, Any?>()

        fun build(): Breadcrumb {
            // Zero means unset, so an explicit timestamp of 0 is also replaced with the current
            // time.
            if (timestamp == 0L) {
                timestamp = HybridClock.now()
            }
            return Breadcrumb(
                timestamp,
                type,
                subType,
                level,
                message,
                data
            )
        }

    }
}
