/*
 * Parcelable pair of mutable ids, both zero until a caller assigns them.
 */
package com.torveria.model.trend

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductStickerModel(
    var productId: Long = 0L,//商品id
    var propertyId: Long = 0L
) : Parcelable {
}
