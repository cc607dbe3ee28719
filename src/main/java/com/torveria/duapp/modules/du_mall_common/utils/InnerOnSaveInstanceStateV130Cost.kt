/*
 * Builds a log message that includes the wall-clock time in milliseconds.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class InnerOnSaveInstanceStateV130Cost : () -> Any? {
    override fun invoke(): Any? {
        // currentTimeMillis is read on each call, so every call embeds a new timestamp.
        return "innerOnSaveInstanceStateV130 cost time ${System.currentTimeMillis()}"
    }
}
