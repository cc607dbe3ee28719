/*
 * Supplies a no-argument callback that opens a tagged dialog from the fee item view's context. The
 * dialog's title, content and button text come from the popup message of the poundage detail's
 * flow activity tag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory

internal class RenderFlowTagAction(
    private val poundageDetail: PoundageExpenseShowDetailDtoModel,
    private val itemView: BatchBidSkuFeeDetailItemViewV2
) : Function0<Unit> {
    override fun invoke() {
        // Every field is read null-safely, so a missing tag or message gives null fields instead
        // of failing. Only the first button's text is used.
        MallDialogFactory.createDialogWithTag(
            itemView.context, MallDialogBasicModel(
                title = poundageDetail.flowActivityTag
                    ?.poundageRatePopupMessage
                    ?.title,
                content = poundageDetail.flowActivityTag
                    ?.poundageRatePopupMessage
                    ?.content,
                positiveContent = poundageDetail.flowActivityTag
                    ?.poundageRatePopupMessage
                    ?.buttonInfos
                    ?.firstOrNull()
                    ?.buttonText,
            )
        )
    }
}
