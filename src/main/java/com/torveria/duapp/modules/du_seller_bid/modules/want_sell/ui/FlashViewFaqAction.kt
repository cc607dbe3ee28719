/*
 * Opens the channel's FAQ link in a browser. It does nothing when there is no launcher or the link
 * is missing or blank.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_common.model.BidChannel

class FlashViewFaqAction(val activity: SellerSelectSkuActivity, val channel:BidChannel) : () -> Unit {
    override fun invoke() {
        activity.launcher?.let {
            val url = channel.faqInfo?.linkUrl ?: ""
            if (url.isNotBlank()) {
                RouterHelper.openBrowser(it.activity, url)
            }
        }
    }
}
