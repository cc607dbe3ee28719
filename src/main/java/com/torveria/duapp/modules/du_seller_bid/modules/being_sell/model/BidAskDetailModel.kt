/*
 * Parcelable container for the bid/ask detail data, holding the order identifiers, status, fees,
 * buttons and many optional guide and popup sections as nullable sub-models. @Parcelize lets a
 * whole instance pass through an Intent or Bundle as one value. Its only logic,
 * getAfterSalesPriceLimit, turns the optional after-sale section into a plain number.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingServiceDTO
import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingServiceDTOV2
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.HelpInfo
import com.torveria.duapp.modules.du_mall_common.seller.model.NewGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerGoodsFlowModel
import com.torveria.duapp.modules.du_mall_common.seller.model.WantBuyPriceLabelInfo
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.dialog.BidCountModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BiddingBestCouponModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BidAskButtonModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidAskDetailModel(
    var bizNo: String?,
    var bizType: Int?,
    var skuInfo: SkuInfoModel?,
    var feeList: List<PoundageExpenseShowDetailDtoModel>?,
    var statusInfo: StatusInfoModel?,
    var depositInfo: DepositInfoModel?,
    var buttonList: List<BidAskButtonModel>?,
    var extraInfo: List<ExtraInfoItemModel>?,
    var insurance: InsuranceInfoModel?,
    var showNoBackModule: Boolean?,
    var serviceInfo: BiddingServiceDTO?,
    val serviceInfoV2: BiddingServiceDTOV2?,
    /** 商家实际商品状态*/
    val tradeStatus: Int = 0,
    val countDTO: BidCountModel? = null,
    val unitDesc: String? = null,
    val addressPop: AddressPop? = null,
    val topTips: List<TopTip>?,
    val orderRefInfo: OrderRefInfo? = null,
    val saleTimeForecast: BidSaleTimeForecastModel? = null,
    val bestCouponInfo: BiddingBestCouponModel? = null,
    val afterSaleInfo: AfterSaleInfoModel? = null,
    val buyerGuideSaleDTO: BuyerGuideSaleDTO? = null,
    val popupUrl: String? = null,
    val popupId: String? = null,
    val jumpUrl: String? = null,
    val priceGuideText: BidPriceGuideTextModel? = null,
    val icePriceExplain: IcePriceExplainModel? = null,
    val highPriceSellerPerformanceGuide: HighPriceSellerPerformanceGuideDTO? = null,
    val helpInfo: HelpInfo? = null,
    val fastBidPriceGuide: ChannelPriceGuide? = null,
    val freeActivityBottomDesc: String? = null,
    val merchantWechatInfo: MerchantWechatInfo? = null,
    val activityTaskGuide: TaskGuideTips?=null,//活动淘换新任务
    val preBuyerAgingDTO: PreBuyerAgingModel? = null,
    val preBuyerModeDTO: PreBuyerAgingModel? = null,
    val defectToMfsInfo: SellerDefectMfsModel? = null,
    val goodsFlowInfo: SellerGoodsFlowModel? = null,
    val freeBrokerageInfo: BidDetailFreePoundageInfo? = null,
    var guideBarDto: SellerBidGuideModel? = null,
    val newGuideDisplayFlag: Boolean? = null,
    val newGuideInfo: NewGuideInfoModel? = null,
    var wantBuyPriceLabelInfo: WantBuyPriceLabelInfo?,
    var sourceType: String? = null,
    var isAirBid:Boolean?,
    val returnKeepSellInfoDTO:ReturnKeepSellInfo?,
    val updateDefaultAfterSalePop: AfterSalePopInfo?
) : Parcelable {
    // Callers always get a Long: the after-sale limit price when it is present, otherwise 0.
    fun getAfterSalesPriceLimit(): Long {
        // The safe call and elvis give 0 when afterSaleInfo or its afterSaleLimitPrice is null. A
        // missing limit therefore reads the same as a real limit of 0. For example, a null
        // afterSaleInfo yields 0, while a limit of 15000 yields 15000.
        return afterSaleInfo?.afterSaleLimitPrice ?: 0
    }
}
