/*
 * Parcelable redirect values for a bidding; @Parcelize generates the Parcel code, and only the two
 * strings may be null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class RedirectParam(
    val sellerBiddingNo: String?,
    val biddingType: Int,
    val skuId: Long,
    val price: Long,
    val stockNo: String?,
) : Parcelable
