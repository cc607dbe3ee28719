/*
 * Holds two static helpers: one joins two nullable Longs with a prefix, separator and suffix; the
 * other reports an IllegalStateException and then returns a declared constructor.
 */
package com.torveria.duapp.libs.du_component.base

import java.lang.reflect.Constructor

internal object ReflectionHelper {
    @JvmStatic
    fun buildMessage(
            first: Long?,
            prefix: String,
            separator: String,
            second: Long?,
            suffix: String
    ): StringBuilder {
        // A null Long appears as null, e.g. (1, "[", ",", null, "]") gives [1,null].
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    @JvmStatic
    fun findConstructor(
            report: String,
            paramCount: Int,
            typeReport: String,
            type: Class<*>,
            paramTypes: Array<Class<*>>?
    ): Constructor<*> {
        // Report the fallback path before looking the constructor up reflectively
        LifecycleOwnerKt2.reportViewModelCreateException(IllegalStateException(report))
        // The report always runs first, so it is logged even when this lookup throws.
        val constructor = type.getDeclaredConstructor(
                *(paramTypes ?: arrayOf<Class<*>>())
        )
        return constructor
    }
}
