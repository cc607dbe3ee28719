/*
 * Holds one SKU id and its stock count; both default to null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuStocksModel(
    val skuId: Long? = null,
    val stockNum: Int? = null,
) : Parcelable
