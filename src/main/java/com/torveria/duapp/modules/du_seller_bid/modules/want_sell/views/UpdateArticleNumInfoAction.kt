/*
 * Shows the UPC optimise validation tips when the header's article-number icon is tapped.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.SellerValidHelper

internal class UpdateArticleNumInfoAction(
    private val view: SellerSelectSkuProductCollapseView,
    private val info: SellerCenterSaleInfo
) : () -> Unit {
    override fun invoke() {
        // Built anew on each tap from the header view's activity. A null spuId is passed as 0L.
        val helper = SellerValidHelper(
            view.requireActivity(),
            info.spuId ?: 0L
        )
        SellerValidHelper.showUpcOptimizeValidTips(helper)
    }
}
