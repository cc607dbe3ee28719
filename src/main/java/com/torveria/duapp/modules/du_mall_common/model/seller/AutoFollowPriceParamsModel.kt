/*
 * Bundles the parameters for an auto follow-price step into one Parcelable value, so they can
 * travel through an Android Bundle or Intent.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * skuIdList is the only property without a default, so every caller must pass it, even if only as
 * null.
 */
@Parcelize
data class AutoFollowPriceParamsModel(
    val bidNo: String? = null,
    val skuIdList: List<Long>?,
    val bidType: Int? = null,
    val savedFollowPrice: SavedAutoFollowPrice? = null,
    val saleNumMap: Map<Long, Int>? = null,
    val appConfirmNewBidAb: Boolean?=false,
    val spuId: Long? = null,
    val batchFollowPrice: SavedBatchAutoFollowPrice? = null,
    val isBatchBid: Boolean = false,
    val activityConfigId: String? = null
): Parcelable
