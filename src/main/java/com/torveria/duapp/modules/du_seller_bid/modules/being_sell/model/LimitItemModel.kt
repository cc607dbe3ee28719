/*
 * Per-SKU price-limit data that is Parcelable, so it can travel in an Intent or Bundle.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only existLimitPrice is mutable and it defaults to null; skuId alone is non-null.
 */
@Parcelize
data class LimitItemModel(
        val skuId: Long,
        val skuProp: String?,
        val currentMinPrice: String?,
        val followPrice: Long?,
        val lowGearFollowPrice: Long?,
        var existLimitPrice: Long? = null,
        val autoFollowResultDesc:String?
) : Parcelable
