/*
 * Bundles optional extra sections of an ask-price detail into one Parcelable value that can be
 * passed between Android components. Every field defaults to null, so callers must handle any
 * section being absent.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysis
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so each nested type and
 * list element must itself be parcelable.
 */
@Parcelize
data class ExtraDTO(
    val feedbackTitle: String? = null,

    val matchRecordInfo: MatchRecordInfo? = null,

    val lineUpInfoDTO: LineUpInfoDTO? = null,

    val wanBuyProgressInfo: WantBuyProgressInfo? = null,

    val wantBuyRangeList: List<WantBuyRange>? = null,

    val dealBuyRangeList: List<DealBuyRangeList>? = null,

    val wanBuyProgressInfoList: List<WantBuyProgressInfo>? = null,

    val recentWantBuyRecordInfo: RecentWantBuyRecordInfo? = null,

    val warnNoticeTip: String? = null,

    val commodityGuaranteeDto: CommodityGuaranteeDto? = null,

    val commodityGuaranteeFloatDto: CommodityGuaranteeFloatDto? = null,
    /**
     * 买家AI分析
     */
    val buyerAiAnalysis : BuyerAiAnalysis? = null
) : Parcelable
