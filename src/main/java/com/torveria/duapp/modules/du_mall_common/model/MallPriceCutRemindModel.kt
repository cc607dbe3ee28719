/*
 * Holds one price-cut reminder record with current and expected prices, a type and two timestamps.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults are 0, so missing values read as zero, not null.
 */
@Parcelize
data class MallPriceCutRemindModel(
    val id: Long = 0,
    val favoriteId: Long = 0,
    val userId: Long = 0,
    val skuId: Long = 0,
    val spuId: Long = 0,
    val price: Long = 0,
    val expectPrice: Long = 0,
    val type: Int = 0,
    val remindCreateTime: Long = 0,
    val canRemindTime: Long = 0,
) : Parcelable
