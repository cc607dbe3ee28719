/*
 * Fetches the activity's sale info again; PreSaleApplyAction sets this as the launcher's
 * completion listener.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

class PreSaleCompleteAction(val activity: SellerSelectSkuActivity): () -> Unit {
    override fun invoke() {
        activity.fetchSaleInfo()
    }
}
