/*
 * Copies the seller-center first-bid guide text into guideViewModel.firstBidGuideText; missing
 * sale info sets it to null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

internal class SellerSellNewDialogInitObserver7Guide(
    private val dialog: SellerSellNewDialog
) : () -> Unit {
    override fun invoke() {
        dialog.guideViewModel.firstBidGuideText.value =
            dialog.guideViewModel.sellerCenterSaleInfo?.firstBidGuideText
    }

}
