/*
 * Wraps another () -> Unit and forwards each invocation to it unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.extension

internal class ShowOrHideViewAction
    (
    private val action: () -> Unit
)
 : () -> Unit {
    override fun invoke() {
        action()
    }
}
