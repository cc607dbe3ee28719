/*
 * Works as a hyperlink click handler that opens the clicked link's url through RouterHelper with
 * the child view's context. The second argument is ignored, and null or empty urls open nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view

import app.router.RouterHelper

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

private class HyperlinkClick(private val childView: SellerDiscountsDetailItemChildView) :
    Function2<TextHyperlinkModel, String, Unit> {
    override fun invoke(p1: TextHyperlinkModel, p2: String) {
        if (!p1.url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(childView.context, p1.url, null)
        }
    }
}
