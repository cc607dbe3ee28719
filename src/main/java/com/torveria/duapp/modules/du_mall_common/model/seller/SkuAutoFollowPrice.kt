/*
 * Parcelable per-SKU auto price-follow value with a status flag; @Parcelize generates the Parcel
 * code from the constructor properties.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class SkuAutoFollowPrice(
    val skuId: Long?,
    val autoFollowPrice: Long?,
    val status: Boolean
)  : Parcelable
