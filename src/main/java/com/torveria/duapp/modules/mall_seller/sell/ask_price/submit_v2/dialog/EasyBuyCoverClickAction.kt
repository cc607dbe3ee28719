/*
 * Click handler that opens coverInfo's linkUrl via the router from the cover view's context,
 * ignoring the tapped view.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.View

import app.router.RouterHelper

internal class EasyBuyCoverClickAction(
    val coverView: WBSServiceBrandingDialog.BREasyBuyCoverView,
    val coverInfo: WBSServiceBrandingDialog.EasyBuyCoverInfo
) : (View) -> Unit {

    override fun invoke(view: View) {
        RouterHelper.openUrlWithBundle(coverView.context, coverInfo.linkUrl, null)
    }
}
