/*
 * Parcelable SKU entry: its id, default 0, and whether it is a gift item.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@Parcelize
@NoArgSupport
data class SkuIdItemModel(
    val skuId: Long = 0,
    var skuType: Boolean = false, //赠品类型
) : Parcelable
