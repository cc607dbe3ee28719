/*
 * Takes an optional error text and does no work with it, so any value, null included, has no
 * effect.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

internal class SellerSellNewDialogInitObserver8 : (String?) -> Unit {
    override fun invoke(errorText: String?) {

    }

}
