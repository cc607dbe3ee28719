/*
 * Carries the texts for an immediate-sell guide plus the highest buyer price and bidding number,
 * parcelable for Android bundles.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only skuMaxBuyerPrice and saleType must be passed; every text field defaults to null.
 */
@Parcelize
data class ImmediateSellGuideModel(
    val title: String? = null,
    val actionText: String? = null,
    val guideText: String?= null,
    val incomeText: String? = null,
    val skuMaxBuyerPrice: Long,
    val skuBuyerBiddingNo: String?= null,
    val saleType: Int,
) : Parcelable
