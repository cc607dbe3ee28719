/*
 * Sets barView's width in an APDQueueItemViewV2 to its share of barBg's width, read when run. With
 * barBg at 300 px, wantBuyNum 2 and totalCount 6, the width is 100 px; a null wantBuyNum counts as
 * 1.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantBuyRange

class QueueItemV2WidthRunnable constructor(
        val queueItemView: APDQueueItemViewV2,
        val wantBuyRange: WantBuyRange,
        val totalCount: Int,
) : Runnable {
    
    override fun run() {
        val view = queueItemView.binding.barView
        val maxWidth = queueItemView.binding.barBg.width
        val width = maxWidth * (wantBuyRange.wantBuyNum ?: 1) / totalCount
        val params = view.layoutParams.also {
            it.width = width
            it.height = it.height
        }
        view.layoutParams = params
    }
}
