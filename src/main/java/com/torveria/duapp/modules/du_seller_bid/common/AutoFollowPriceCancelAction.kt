/*
 * A no-argument function object whose every call passes false to the wrapped callback.
 */
package com.torveria.duapp.modules.du_seller_bid.common

class AutoFollowPriceCancelAction(private val callback:(Boolean)->Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(false)
    }
}
