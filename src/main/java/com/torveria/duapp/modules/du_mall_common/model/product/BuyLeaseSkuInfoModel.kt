/*
 * Parcelable lease settings for a SKU, parceled through its constructor properties.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults leave rentStartTimeLimit at 7 and the other fields zero or null.
 */
@Parcelize
data class BuyLeaseSkuInfoModel(
    val priceUnit: String? = null,
    val hasInvLease: List<Int>? = null,
    val earliestLeaseDate: Long = 0,
    val rentStartTimeLimit: Int = 7,
    val firstSelectLease: Int = 0,
) : Parcelable
