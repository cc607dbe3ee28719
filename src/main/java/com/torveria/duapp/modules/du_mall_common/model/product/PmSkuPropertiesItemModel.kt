/*
 * Parcelable SKU entry whose ids and status default to 0, and whose logo URL and property points
 * default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmSkuPropertiesItemModel(
    val skuId: Long = 0,
    val spuId: Long = 0,//spuId
    val status: Long = 0,//状态
    val logoUrl: String? = null,
    val properties: List<PmPropertyPointModel>? = null) : Parcelable
