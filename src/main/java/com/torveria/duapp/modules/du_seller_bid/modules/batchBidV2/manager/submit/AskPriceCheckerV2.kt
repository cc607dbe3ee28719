/*
 * Submit check that warns a seller when a buyer's want-buy price already matches or beats their
 * bid. For the first qualifying SKU it shows a two-button dialog and returns NEW. Cancel sets
 * pendingAction to "sure" so the submit goes on; confirm opens the related spot bid and finishes
 * the activity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType

/**
 * 出价不高于最高求购价时的弹窗
 * */
class AskPriceCheckerV2(activity: AppCompatActivity) : BaseBatchSubmitCheckerV2(activity) {

    override fun getHitType(): HitType {
        viewModel.skuViewModels.forEach { skuModel ->
            val wantBuyDto = skuModel.skuModel.buyerBasicDTO

            // Returning here ends the whole loop with CANCEL, so once any SKU can already match a
            // want-buy, later SKUs are not checked.
            if (wantBuyDto?.canMatchWantBuy == true) {
                return HitType.CANCEL
            }
            val priceList = skuModel.skuModel.spuBasicDTO?.skuPriceDto?.skuPriceList ?: return@forEach
            // Applies only when bidding type is 0, this SKU has exactly one bid and the price list
            // has two entries; index 1 is taken as the want-buy price.
            if (viewModel.getBiddingType() == 0 && skuModel.getBidCount() == 1 && priceList.size == 2) {
                val junPrice = priceList[1]
                //求购价格
                val price = junPrice.price
                //出价
                val limitPrice = skuModel.getLimitPrice()
                // Example: a bid of 500 against a want-buy of 520 shows the dialog; a zero on
                // either side skips it.
                if (limitPrice > 0 && price > 0 && limitPrice <= price) {//出价不高于求购价时
                    showDialogWithCancel(
                        title = "最高求购：¥${
                            PriceFormatter.formatMoneyWithFlags(
                                price,
                                3,
                                null,
                                false
                            )
                        }",
                        content = "已有求购高于您的出价，可直接交易",
                        cancelText = "继续出价",
                        confirmText = "去交易",
                        onCancel = {
                            viewModel.pendingAction.value = "sure"
                        },
                        onConfirm = {
                            junPrice.biddingNo?.let {
                                // Navigation runs only when the want-buy entry has a biddingNo,
                                // but the activity is finished in either case.
                                MallRouteNavigator.openRelatedSpotBid(
                                    activity,
                                    saleType = 101,
                                    skuId = skuModel.getSkuId(),
                                    price = price,
                                    buyerBiddingNo = junPrice.biddingNo,
                                    relationBidNo = viewModel.sellerBiddingNo,
                                    enterType = viewModel.getFrom(),
                                )
                            }
                            activity.finish()
                        }
                    )
                    return HitType.NEW//弹窗存在
                }
            }
        }
        return HitType.CANCEL
    }
}
