package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.content.Context

import app.router.RouterHelper

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingCardTopInfo

internal class BRBrandingRouteAction(
    val view: WBSServiceBrandingDialog.BRBrandingItemView,
    val context: Context
) : () -> Unit {

    /**
     * Does nothing when the view holds no UnifiedBrandingModel. A missing topInfo still routes, but
     * passes a null URL to the router.
     */
    override fun invoke() {
        val itemView = view
        val brandingCardItem = itemView.data as WBSServiceBrandingDialog.UnifiedBrandingModel?
        if (brandingCardItem != null) {
            itemView.imageUrl
            val topInfo: WBSServiceBrandingCardTopInfo? = brandingCardItem.itemModel.topInfo
            val routeUrl = topInfo?.routeUrl
            RouterHelper.openUrlWithBundle(context, routeUrl, null)
        }
    }
}
