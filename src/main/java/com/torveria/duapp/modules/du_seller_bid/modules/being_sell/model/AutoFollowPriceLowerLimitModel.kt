/*
 * Bundles the lower-limit descriptions and per-SKU limit items into one Parcelable value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Any field, including the skuPriceLimits list, may be null.
 */
@Parcelize
data class AutoFollowPriceLowerLimitModel(
    val skuLimitDesc: String?,
    val skuLimitExplain: String?,
    val skuPriceLimits: List<LimitItemModel>?,
    val validateFollowPriceDesc: String?,
    val notFillFloorPriceDesc: String?
): Parcelable
