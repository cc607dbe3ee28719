package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable, so a null purchasedFlag stays distinct from false after parceling.
 */
@Parcelize
data class IncrementServiceModel(
    // 增值服务名称
    val serviceName: String?,
    // 增值服务描述
    val desc: String?,
    // 跳转链接
    val linkUrl: String?,
    // 是否已购买
    val purchasedFlag: Boolean?,
    // 子单号
    val subOrderNo: String?,
    // 增值服务项
    val item: List<IncrementServiceItemModel>?,
    // sku id
    val skuId: Long?,
    // spu id
    val spuId: Long?,
) : Parcelable
