/*
 * Handles a tapped guide link inside a BidMoreBenefitDialog. It first runs the guide's action
 * through BidPriceGuideViewV4.handleGuide, then writes a copy of the guide without type-2 tags
 * back into the view's sellerBidGuide, redraws the common guide view from it and dismisses the
 * dialog.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel

internal class BidPriceGuideHyperlinkCallback(
    private val bidPriceGuideView: BidPriceGuideViewV4,
    private val dialog: BidMoreBenefitDialog
) : (AdviceGuideModel) -> Unit {
    override fun invoke(guide: AdviceGuideModel) {
        BidPriceGuideViewV4.handleGuide(bidPriceGuideView, guide)
        // Drop the hyperlink tags once the link has been handled
        val model = guide.copy(
            adviceTagIndex = guide.adviceTagIndex?.filterNot {
                it.type == 2
            },
        )
        val sellerBidGuide = bidPriceGuideView.sellerBidGuide
        // If sellerBidGuide or its newGuideInfo is null, nothing is replaced. The redraw below
        // reads this field, so it has to run after this assignment.
        bidPriceGuideView.sellerBidGuide = sellerBidGuide?.copy(
            newGuideInfo = sellerBidGuide.newGuideInfo?.copy(
                adviceGuide = model,
            )
        )
        bidPriceGuideView.viewBinding!!.bidGuideCommonView.updateInfo(bidPriceGuideView.sellerBidGuide?.newGuideInfo, bidPriceGuideView.vm.isJoinActivity)
        dialog.dismiss()
    }
}
