/*
 * Shared no-op callback for dialog actions that need no response.
 */
package com.torveria.duapp.modules.seller_order.common

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no operation
    }
}
