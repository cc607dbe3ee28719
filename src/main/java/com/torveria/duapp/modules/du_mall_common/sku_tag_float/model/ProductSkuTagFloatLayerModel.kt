/*
 * Parcelable holder pairing an optional title with an optional list of SKU tag entries; both
 * fields default to null.
 */
package com.torveria.duapp.modules.du_mall_common.sku_tag_float.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductSkuTagFloatLayerModel(
    val title: String? = null,
    val skuTagList : List<SkuTagFloatModel>? = null
):Parcelable
