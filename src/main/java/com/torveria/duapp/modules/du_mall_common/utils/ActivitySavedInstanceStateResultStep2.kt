/*
 * Single-argument function object that ignores its value and throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class ActivitySavedInstanceStateResultStep2 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        throw NullPointerException()
    }
}
