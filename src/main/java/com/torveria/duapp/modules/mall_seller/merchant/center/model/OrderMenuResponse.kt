/*
 * Pairs an optional OrderManagement with an optional OrderInfo list, both Parcelable, so the whole
 * response can be parcelled.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderMenuResponse(
    val orderManagement: OrderManagement? = null,
    val orderInfoList: List<OrderInfo>? = null
) : Parcelable
