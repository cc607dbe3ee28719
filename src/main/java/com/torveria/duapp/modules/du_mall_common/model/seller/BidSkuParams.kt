/*
 * Pairs a SKU id with a seller bidding number in a Parcelable; they default to 0 and null.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidSkuParams(
    val skuId: Long = 0L, //商品skuID
    val sellerBiddingNo: String? = null, //竞价订单ID
) : Parcelable
