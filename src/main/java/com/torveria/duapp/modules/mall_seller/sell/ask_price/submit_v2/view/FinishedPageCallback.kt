package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.RangeModel
import kotlin.TypeCastException

class FinishedPageCallback(
    private val queueItemView: WBSQueueItemViewV2,
    private val rangeModel: RangeModel,
    private val total: Int
) : Runnable {

    override fun run() {
        val itemBinding = queueItemView.binding
        // Fill width is a share of barBg's width. 200 px, wantBuyNum 3 and total 12 give 50 px, using
        // integer division. A total of 0 throws.
        val length = itemBinding.barBg.width * rangeModel.wantBuyNum / total
        val layoutParams = itemBinding.barView.layoutParams
            ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.width = length
        layoutParams.height = layoutParams.height
        itemBinding.barView.layoutParams = layoutParams
    }
}
