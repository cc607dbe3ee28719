/*
 * Turns an OkHttp core event callback into one entry on the "OkHttp" logger at EVENT level, with
 * the action as its message. Plain properties are copied as they are, while each sendProperties
 * entry is added as a JSON property.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import com.torveria.duapp.libs.xlogger.LogLevel
import logger.Loggers

internal object OkHttpCoreTaskEventHandler : Function5<
        String /*category*/,
        String /*action*/,
        Map<String, Any> /*properties*/,
        MutableMap<String, Any> /*sendProperties*/,
        Boolean? /*flush*/,
        Unit> {
    override fun invoke(
        category: String,
        action: String,
        properties: Map<String, Any>,
        sendProperties: MutableMap<String, Any>,
        flush: Boolean?
    ) {
        Loggers.getLogger("OkHttp")
            .newBuilder(category)
            .apply {
                message = action
                this.properties.putAll(properties)
                for ((key, value) in sendProperties) {
                    // Takes the value first and the key second.
                    addJsonProperty(value, key)
                }
                // Adds the flush marker only for true, so both null and false leave it out.
                if (flush == true) {
                    addProperty("__flush__", "1")
                }
                level = LogLevel.EVENT
                localOverride = false
            }
            .build()
    }
}
