/*
 * A single shared no-argument function object whose every invocation returns null.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

internal object SmartClickBPMItemModelNullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
