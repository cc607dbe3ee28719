package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Ar试穿关联的商品
 */
@Parcelize
data class ArTryRelatedSpuModel(
    val spuId: Long?,
    val propertyValueId: Long?,
) : Parcelable
