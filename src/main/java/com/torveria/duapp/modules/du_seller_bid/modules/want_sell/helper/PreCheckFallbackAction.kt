/*
 * Calls the callback with no bid data and type 0.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper

class PreCheckFallbackAction(val callback: (Int?, String?, Int?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(null, null, 0)
    }
}
