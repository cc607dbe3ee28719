package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * description:多下单入参
 */
@Parcelize
data class MultiProductOrderConfirmParam(
    val productDetails: List<OrderProductDetail>? = null
) : Parcelable
