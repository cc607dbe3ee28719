package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * 改价出售
 */
@Parcelize
data class ReBiddingModel(
    val title: String?,
    /**
     * 图片
     */
    val skuPic: String?,
    /**
     * 标题
     */
    val skuTitle: String?,
    /**
     * 当前出价文案
     */
    val currentBiddingPriceTitle: String?,
    /**
     * 当前出价
     */
    val currentBiddingPrice: Long?,
    /**
     * 新价格文案
     */
    val reBiddingPriceTitle: String?,
    /**
     * 新价格提示
     */
    val reBiddingPriceHint: String?,
    /**
     * 推荐价格文案
     */
    val recommendBiddingDesc: String?,
    /**
     * 推荐价格超链
     */
    val recommendBiddingDescHyperlink: List<TextHyperlinkModel>?,
    /**
     * 使用推荐价格文案
     */
    val useRecommendDesc: String?,
    val recommendBiddingPrice: Long?,
    val predictIncomeAmountDesc: String?,
    val predictIncomeAmount: Long?,
    val confirmSell: String?,
    val feeList: List<FeeItemModel>?,
    val recommendBidding95Benefit: RecommendBidding95BenefitModel?,
    // 出价提醒文案
    val reBiddingPriceRemindTipsList: List<PriceReductionStageModel>?
) : Parcelable
