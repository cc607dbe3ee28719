/*
 * A no-argument function class; invoking any instance always returns null.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

internal class SmartClickCreateAndGetItem : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
