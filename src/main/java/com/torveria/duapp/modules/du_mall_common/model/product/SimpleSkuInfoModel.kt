package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A sku of a product and the property values it is made of; firstLevelImageUrl is filled in by the sell dialog. */
@Parcelize
data class SimpleSkuInfoModel(
    val skuId: Long = 0L,
    val relatePvIds: List<Long>? = null,
    var firstLevelImageUrl: String? = null
) : Parcelable {

    /** True when every id of [propertyValueIds] is one of this sku's property values. */
    fun containProperties(propertyValueIds: List<Long>): Boolean =
        relatePvIds.orEmpty().containsAll(propertyValueIds)
}
