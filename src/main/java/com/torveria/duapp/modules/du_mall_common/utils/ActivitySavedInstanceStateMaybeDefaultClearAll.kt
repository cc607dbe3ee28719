/*
 * Zero-argument function object that always returns Unit, typed as Any?.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class ActivitySavedInstanceStateMaybeDefaultClearAll : () -> Any? {
    override fun invoke(): Any? {
        return Unit
    }
}
