package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 费用明细浮层
 */
@Parcelize
data class FeeFloatLayerModel(
    val title: String? = null,
    var content: String? = null,
    val amountExtraList: List<OrderFeeDetailModel>? = null
) : Parcelable
