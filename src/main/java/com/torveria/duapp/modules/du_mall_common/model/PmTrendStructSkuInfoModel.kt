/*
 * Parcelable holder of spu and sku ids. pid and c2cPrice stay null unless supplied.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmTrendStructSkuInfoModel(
    val spuId: Long = 0,
    val skuId: Long = 0,
    val pid: Long? = null,
    val c2cPrice: Long? = null,
):Parcelable
