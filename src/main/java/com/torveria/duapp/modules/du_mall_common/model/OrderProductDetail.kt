package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** One product of a multi-product order confirm request (MultiProductOrderConfirmParam), built from a buy channel. */
@Parcelize
data class OrderProductDetail(
    val saleInvNo: String? = null,
    val bidType: Int? = null,
    val skuId: Long = 0L,
    val price: String? = null,
    val tradeType: Int? = null,
    val channelName: String? = null,
    val bizTags: List<String>? = null,
    val reserveData: @RawValue Map<String, Any>? = null,
    val extendInfoList: @RawValue Any? = null
) : Parcelable
