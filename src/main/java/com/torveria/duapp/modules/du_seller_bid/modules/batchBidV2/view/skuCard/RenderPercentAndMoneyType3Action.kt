/*
 * Supplies a callback that shows a dialog about the expense limits in the poundage detail. A null
 * expenseLimit, max or min counts as zero, and nothing is shown unless at least one limit is
 * positive.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.common.extension.PriceFormatter

internal class RenderPercentAndMoneyType3Action(
    private val poundageDetail: PoundageExpenseShowDetailDtoModel,
    private val itemView: BatchBidSkuFeeDetailItemViewV2
) : Function0<Unit> {
    override fun invoke() {
        val expenseLimitMax = poundageDetail.expenseLimit?.max ?: 0L
        val expenseLimitMin = poundageDetail.expenseLimit?.min ?: 0L
        if (expenseLimitMax > 0L || expenseLimitMin > 0L) {
            // Each limit gets its own fixed-prefix text, and only when it is positive. Both
            // amounts pass through PriceFormatter.formatAmount with 3 as its first argument.
            val maxText = if (expenseLimitMax > 0L)
                "\u4e0a\u9650${PriceFormatter.formatAmount(3, expenseLimitMax, null)}\u5143"
            else ""
            val minText = if (expenseLimitMin > 0L)
                "\u4e0b\u9650${PriceFormatter.formatAmount(3, expenseLimitMin, null)}\u5143"
            else ""
            // The separator is added only when both parts are present. For example, max 500 with
            // min 0 gives the max text alone.
            val separator = if (expenseLimitMax > 0L && expenseLimitMin > 0L) "\uff0c" else ""
            MallDialogFactory.createDialogWithTag(
                itemView.context, MallDialogBasicModel(
                    title = "\u6280\u672f\u670d\u52a1\u8d39\u8bf4\u660e",
                    content = "$maxText$separator$minText",
                    contentGravity = 3,
                    positiveContent = "\u6211\u77e5\u9053\u4e86",
                )
            )
        }
    }
}
