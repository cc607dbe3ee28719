package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 分期参数信息
 */
@Parcelize
data class CoPaymentMethodParam(
    /*
    期数
     */
    val fqNum: Int? = null,
    /*
    分期类型
     */
    val installmentType: Int? = null,
    /*
    分期商品id
     */
    val periodSkuId: String? = null,
    /*
    分期来源
     */
    val installmentSource: Int? = null
) : Parcelable
