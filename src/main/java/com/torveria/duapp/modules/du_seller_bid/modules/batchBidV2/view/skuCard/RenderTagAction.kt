/*
 * Supplies a no-argument callback that opens the poundage detail's expenseDescUrl in a browser
 * through RouterHelper, using the fee item view's context.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import app.router.RouterHelper

internal class RenderTagAction(
    private val poundageDetail: PoundageExpenseShowDetailDtoModel,
    private val itemView: BatchBidSkuFeeDetailItemViewV2
) : Function0<Unit> {
    override fun invoke() {
        RouterHelper.openBrowser(itemView.context, poundageDetail.expenseDescUrl)
    }
}
