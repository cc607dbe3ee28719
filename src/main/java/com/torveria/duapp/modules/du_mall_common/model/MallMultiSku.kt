/*
 * Parcelable pair of spu id and sku id, each defaulting to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallMultiSku(
    val spuId: Long = 0,
    val skuId: Long = 0,
) : Parcelable
