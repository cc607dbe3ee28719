/*
 * Parcelable SKU id with a skuType flag; the defaults 0L and false let it be built without
 * arguments.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class BrandSkuIdItemModel(
    val skuId: Long = 0L,
    var skuType: Boolean = false
) : Parcelable
