/*
 * Parcelable, mutable holder of a SKU id, its property text and quantity; quantityStr defaults to
 * null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuPropQuantityModel(
    var skuId: Long?,
    var spuProp: String?,
    var quantity: Int?,
    var quantityStr: String? = null
) : Parcelable
