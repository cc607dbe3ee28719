/*
 * Supplies a click callback for a fee rule tag. It first shows a dialog with the rule's title and
 * content, then sends a click event through SensorTracker. The event carries the expense name plus
 * the source name and bidding type taken from the item view's viewModel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.view.View

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowRuleDtoModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

import android.util.ArrayMap

internal class RenderTagRuleAction(
    private val itemView: BatchBidSkuFeeDetailItemViewV2,
    private val ruleModel: PoundageExpenseShowRuleDtoModel,
    private val detailModel: PoundageExpenseShowDetailDtoModel
) : Function1<View, Unit> {
    override fun invoke(currentView: View) {
        MallDialogFactory.createDialogWithTag(
            itemView.context, MallDialogBasicModel(
                ruleModel.showTitle,
                ruleModel.showContent,
                contentGravity = 3,
                positiveContent = "\u6211\u77e5\u9053\u4e86",
                descHasClickable = true
            )
        )
        // A null expense name is sent as an empty string.
        val expenseName = detailModel.expenseName.orEmpty()
        val sourceName = itemView.viewModel.getSourceName()
        val bidType = itemView.viewModel.getBiddingType()
        // A capacity of 8 covers the five keys put below.
        val map = ArrayMap<String, Any?>(8)
        map.put("block_content_title", expenseName)
        map.put("source_name", sourceName)
        map.put("bid_type", bidType)
        map.put("page_type", "")
        map.put("page_version", "1")
        SensorTracker.track("trade_common_click", "572", "3020", map)
    }
}
