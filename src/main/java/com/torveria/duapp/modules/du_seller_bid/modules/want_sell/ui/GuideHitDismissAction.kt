/*
 * Cancels the pending job held by the activity's guideHitManager.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

class GuideHitDismissAction(val activity: SellerSelectSkuActivity): () -> Unit {
    override fun invoke() {
        activity.guideHitManager.cancelJob()
    }
}
