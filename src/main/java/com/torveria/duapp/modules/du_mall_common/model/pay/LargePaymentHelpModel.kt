package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 大额支付帮助信息
 */
@Parcelize
data class LargePaymentHelpModel(
    /**
     * 大额支付帮助标题
     */
    val title: String? = null,
    /**
     * 大额支付帮助跳转链接
     */
    val url: String? = null
) : Parcelable
