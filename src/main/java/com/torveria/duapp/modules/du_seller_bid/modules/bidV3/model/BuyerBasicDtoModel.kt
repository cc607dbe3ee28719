/*
 * Groups optional buyer-related models, a want-buy bottom price and a match flag into one
 * immutable value, which @Parcelize lets Android write to and read from a Parcel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.AskBuyerExpectInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.ConsignMatchingBuyer
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.MatchWantBuyerModel
import com.torveria.duapp.modules.du_mall_common.noback.model.SaleGuideDTO
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null except canMatchWantBuy, which has no default and must be given at
 * each construction; the bottom price is a nullable Long, so a missing price stays distinct from
 * zero.
 */
@Parcelize
data class BuyerBasicDtoModel(
        //寄卖求购
        val consignMatchingBuyer: ConsignMatchingBuyer? = null,
        //售卖指南
        val immediateSellGuideInfo: ImmediateSellGuideInfo? = null,
        val matchingBuyer: MatchWantBuyerModel? = null,
        val dickerInfo: AskBuyerExpectInfoModel? = null,
        val saleGuide: SaleGuideDTO? = null,

        //求购价格底价
        val wantBuyBottomPrice: Long? = null,
        val toImmediateSellGuide: ImmediateSellGuideModel? = null,
        val canMatchWantBuy: Boolean,
) : Parcelable
