package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

/**
 * 增值订单创建信息
 */
@IsNotNetModel
@Parcelize
data class IncrementCreateOrderModel(
    val createOrderUrl: String? = null,
    val mainOrderNo: String? = null,
    val mainSkuId: Long? = null,
    val mainSpuId: Long? = null,
    val createInfo: IncrementCreateInfoModel? = null
) : Parcelable
