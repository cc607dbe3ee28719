package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker
import trade.sensor.TradeSensorTracker

/**
 * 出价匹配买家求购检查
 */
class AskPriceChecker(activity: AppCompatActivity) : BaseBidChecker(activity) {
    override fun getHitType(): HitType {
        val canMarket = bidModel?.buyerBasicDTO?.let {
            it.canMatchWantBuy
        } ?: false
        if (canMarket) {
            return HitType.CANCEL
        }
        // 出价不高于第二个报价时弹窗提醒
        val saleType = viewModel.bidParams.saleType
        if (saleType == 0) {
            val biddingMode = viewModel.biddingModeLiveData.value ?: 1
            val skuPriceList = bidModel?.spuBasicDTO?.skuPriceDto?.skuPriceList
            if (biddingMode == 1 && skuPriceList != null && skuPriceList.size == 2) {
                val secondPriceEnity = skuPriceList.getOrNull(1)
                val userBidPrice = viewModel.price
                val secondPrice = secondPriceEnity?.price ?: 0L
                if (userBidPrice > 0 && secondPrice > 0 && userBidPrice <= secondPrice) {
                    //匹配到有买家图中有求购的弹窗埋点
                    TradeSensorTracker.trackCommonPageView(
                        secondPrice,
                        viewModel.bidParams.saleType,
                        toSafeString(viewModel.getBiddingMode())
                    )

                    // 匹配到有求购
                    val dialog = MallDialogBasicModel(
                        title = bidModel?.buyerBasicDTO?.consignMatchingBuyer?.consignMatchingBuyerPriceText,
                        content = bidModel?.buyerBasicDTO?.consignMatchingBuyer?.consignMatchingBuyerText,
                        negativeContent = bidModel?.buyerBasicDTO?.consignMatchingBuyer?.keepBidText
                            ?: "",
                        negativeCallback = {
                            viewModel.submitEvent.value = "submit"
                            TradeSensorTracker.trackCommonClick(
                                secondPrice,
                                viewModel.bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
                                    ?: 0L,
                                viewModel.bidParams.saleType,
                                ""
                            )
                        },
                        positiveContent = bidModel?.buyerBasicDTO?.consignMatchingBuyer?.goTradeText ?: "",
                        positiveCallback = { _, _ ->
                            TradeSensorTracker.trackCommonClick(
                                secondPrice,
                                viewModel.bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
                                    ?: 0L,
                                viewModel.bidParams.saleType,
                                ""
                            )
                            MallRouteNavigator.openRelatedSpotBid(
                                activity,
                                101,
                                viewModel.bidParams.skuId,
                                secondPrice,
                                secondPriceEnity?.biddingNo,
                                viewModel.bidParams.sellerBiddingNo,
                                viewModel.bidParams.from
                            )
                            activity.finish()
                        }
                    )
                    MallDialogFactory.createDialogWithTag(activity, dialog)

                    return HitType.NEW
                }
            }
        }

        if (viewModel.bidParams.saleType == 5) {
            bidModel?.buyerBasicDTO?.consignMatchingBuyer?.let { buyer ->
                val buyMaxPrice = buyer.buyMaxPrice ?: 0L //最大求购价格
                val userBidPrice = viewModel.price
                if (userBidPrice > 0 && buyMaxPrice > 0 && userBidPrice <= buyMaxPrice) {
                    //匹配到有买家图中有求购的弹窗埋点
                    TradeSensorTracker.trackCommonPageView(
                        buyMaxPrice,
                        viewModel.bidParams.saleType,
                        toSafeString(viewModel.getBiddingMode())
                    )
                    val dialog = MallDialogBasicModel(
                        title = buyer.consignMatchingBuyerPriceText,
                        content = buyer.consignMatchingBuyerText,
                        negativeContent = buyer.keepBidText ?: "",
                        negativeCallback = {
                            viewModel.submitEvent.value = "submit"
                            TradeSensorTracker.trackCommonClick(
                                buyMaxPrice,
                                viewModel.bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
                                    ?: 0L,
                                viewModel.bidParams.saleType,
                                ""
                            )
                        },
                        positiveContent = buyer.goTradeText ?: "",
                        positiveCallback = { _, _ ->
                            TradeSensorTracker.trackCommonClick(
                                buyMaxPrice,
                                viewModel.bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
                                    ?: 0L,
                                viewModel.bidParams.saleType,
                                ""
                            )
                            MallRouteNavigator.openRelatedSpotBid(
                                activity,
                                buyer.toWantBuySaleType,
                                viewModel.bidParams.skuId,
                                buyMaxPrice,
                                buyer.buyerBiddingNo,
                                viewModel.bidParams.sellerBiddingNo,
                                viewModel.bidParams.from
                            )
                            activity.finish()
                        }
                    )
                    MallDialogFactory.createDialogWithTag(activity, dialog)
                    return HitType.NEW
                }
            }
        }
        return HitType.CANCEL
    }
}
