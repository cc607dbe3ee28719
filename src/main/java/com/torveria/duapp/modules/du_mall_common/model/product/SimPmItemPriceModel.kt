/*
 * Parcelable price entry for a skuId, with nullable price and text fields. Its upperPrice,
 * floorPrice and skuId are non-null and default to zero.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimPmItemPriceModel(
    val saleInventoryNo: String? = null,
    val price: Long? = null,
    val description: String? = null,
    val upperPrice: Long = 0L,
    val floorPrice: Long = 0L,
    val skuId: Long = 0L
) : Parcelable
