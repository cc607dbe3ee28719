/*
 * Runs when a suggestion is picked in the more-benefits dialog: it applies the guide through
 * handleGuide, then stores that suggestion without type-2 tags in guideModel, redraws the panel
 * and dismisses the dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel

/**
 * 更多权益弹窗中选中建议后：执行引导，去掉类型为 2 的标签，刷新引导视图并关闭弹窗
 */
internal class HyperlinkClickHandler(
    val guideView: BatchBidSkuGuideViewV3,
    val dialog: BidMoreBenefitDialog
) :
    Function1<AdviceGuideModel, Unit> {
    override fun invoke(guideInfo: AdviceGuideModel) {
        BatchBidSkuGuideViewV3.handleGuide(
            guideView,
            guideInfo
        )
        // Runs after handleGuide, so handleGuide's final activity-id check saw the previous
        // guideModel.
        guideView.guideModel = guideView.guideModel?.copy(
            newGuideInfo = guideView.guideModel?.newGuideInfo?.copy(
                adviceGuide = guideInfo.copy(adviceTagIndex = guideInfo.adviceTagIndex?.filter { it.type != 2 })
            )
        )
        guideView.binding!!.bidGuideView.updateInfo(guideView.guideModel?.newGuideInfo, guideView.skuViewModel?.isSpecialActivity)
        dialog.dismiss()
    }
}
