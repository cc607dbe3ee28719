/*
 * Groups four optional BiddingItem entries and two optional model lists; every property defaults
 * to null, so absent fields stay null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemMenuResponseV2(
        val topMenu: BiddingItem? = null,
        val subMenu: BiddingItem? = null,
        val wantSellBtn: BiddingItem? = null,
        val todoResponses: List<BiddingAdjustPriceModel>? = null,
        val opportunityCommoditys: List<OpportunityCommodityModel>? = null,
        val topTodoMenu: BiddingItem? = null
) : Parcelable
