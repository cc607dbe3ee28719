/*
 * Opens a tapped hyperlink's url through RouterHelper with the card view's context, ignoring null
 * or empty urls; AfterSaleItemViewV3 uses it for the tvHint block.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

class HintTextLinkCallback(private val view: AfterSaleItemViewV3) : Function2<TextHyperlinkModel, String, Unit> {
    override fun invoke(hyperlink: TextHyperlinkModel, fullText: String) {
        if (!hyperlink.url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(view.context, hyperlink.url, null)
        }
    }
}
