package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * 增值项创建信息
 */
@Parcelize
data class IncrementCreateInfoModel(
    val fulfillmentMode: String? = null,
    val bizParams: @RawValue Map<String, Any>? = null
) : Parcelable
