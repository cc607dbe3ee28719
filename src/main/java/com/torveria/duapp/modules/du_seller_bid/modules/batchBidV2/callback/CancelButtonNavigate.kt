/*
 * Opens the product detail SKU view for the first SKU in the current confirm data, but only when
 * the alert's cancel button has type 18. A missing or different type makes the click do nothing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.CommonAlertDto

class CancelButtonNavigate(
    private val alertDto: CommonAlertDto,
    private val callback: BatchBidSubmitCallBackV2,
) : Function0<Unit> {
    override fun invoke() {
        val cancelButtonType = alertDto.cancelButton?.buttonType ?: return
        if (cancelButtonType != 18) return

        // Only the first confirm entry is used. A null anywhere in this chain leaves every id
        // passed below at 0.
        val skuDto = callback.viewModel.confirmModel.value
            ?.skuSellerBiddingConfirmDTOList?.firstOrNull()
            ?.spuBasicDTO?.skuPriceDto?.skuDto

        MallServices.productDetailService.value.showDetailSku(
            id = skuDto?.spuId ?: 0,
            thirdLevelCategoryId = skuDto?.categoryId ?: 0,
            level1CategoryId = skuDto?.level1CategoryId ?: 0,
            level2CategoryId = skuDto?.level2CategoryId ?: 0
        )
    }
}
