/*
 * Holds the parcelable seller bid screen data as nullable sections, with two helpers that read a
 * bottom button entry and a title from those sections.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.AutoFollowPriceInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.AutoFollowPriceTipInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ReturnKeepSellInfo
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; isAirBid,
 * returnKeepSellInfoDTO and zeroIncomeWarnText have no defaults, so callers must pass them, while
 * sourceType and isAirBid stay mutable.
 */
@Parcelize
data class SellerBidModel(
    val bidSellerBasicDTO: BidSellerBasicDtoModel? = null, // 卖家库存等信息
    val buyerBasicDTO: BuyerBasicDtoModel? = null, // 求购者详情
    val topInfoDTO: TopInfoDtoModel? = null, // 出价弹框hello文案出价文案
    val spuBasicDTO: SpuBasicDtoModel? = null, // spu详情
    val rateActivityDTO: RateActivityDtoModel? = null, // 手续费率等活动详情
    val afterSaleDTO: AfterSaleDtoModel? = null, // 发货售后说明
    val serviceInfoDTO: ServiceInfoDTOModel? = null, // 平台服务
    val payInfoDTO: PayInfoDTOModel? = null, // 卖家货款账户、头像、昵称、支付宝账号
    val bottomInfoDTO: BottomInfoDTOModel? = null,// 底部tab信息
    val incomeInfoDTO: IncomeInfoDTOModel? = null, // 手续费等提示信息
    val autoFollowPriceInfo: AutoFollowPriceInfo? = null, // 自动跟价相关信息
    val activityInfo: BidActivityInfoModel? = null, // 活动或其他跳转信息bargain
    val autoFollowPriceTipInfo: AutoFollowPriceTipInfo? = null, // 跟价文案
    val bottomRuleInfo: BidBottomRulesModel? = null, // 底部规则
    var sourceType: String? = null, // 来源信息
    var isAirBid: Boolean?,// 空投出价
    val returnKeepSellInfoDTO: ReturnKeepSellInfo?, // 退货留抛信息
    val zeroIncomeWarnText: String?, // 零收入弹窗文案
    val cateringVerificationCodeInfo: CateringVerificationCodeInfo? = null, // 待抛售订单核销码
    val supportDimeText: String? = null,// 配件佩戴支持程度文案
    val detainmentTextInfo: DetainmentTextInfo? = null // 挽留文案
) : Parcelable {

    companion object

    /**
     * Returns the first bottom tip whose type matches, so duplicates after it are ignored; it
     * yields null when bottomInfoDTO or its list is absent or nothing matches.
     */
    fun getButtonModel(type: Int) =
        bottomInfoDTO?.wantBuyPriceBottomTips?.firstOrNull {
            it.type == type
        }

    fun getTitle(bidType: Int): String? {
        // Only bidType 2 reads the matching buyer's title; any other value, for example 1, falls
        // back to topTitle, and either path may give null.
        return if (bidType == 2) {
            buyerBasicDTO?.matchingBuyer?.title
        } else {
            topInfoDTO?.topTitle
        }
    }
}
