/*
 * Adapts a plain callback to Function0, so each invoke runs it once.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

private class CheckButtonAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
