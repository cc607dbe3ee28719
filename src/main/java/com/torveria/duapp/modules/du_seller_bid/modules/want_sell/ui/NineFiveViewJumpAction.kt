/*
 * Routes to the channel's jump link through the app router with no extra bundle. It does nothing
 * when no launcher is present or the link is missing or blank.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_common.model.BidChannel

class NineFiveViewJumpAction(val activity: SellerSelectSkuActivity, val channel: BidChannel) : () -> Unit {
    override fun invoke() {
        activity.launcher?.let {
            val url = channel.jumpInfo?.href ?: ""
            if (url.isNotBlank()) {
                RouterHelper.openUrlWithBundle(it.activity,url,null)
            }
        }
    }
}
