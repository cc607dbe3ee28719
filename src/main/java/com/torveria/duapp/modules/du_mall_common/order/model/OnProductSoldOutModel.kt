/*
 * Immutable Parcelable holder for a sold-out notice with the order's payment figures and details;
 * money amounts are kept as strings.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument instance is valid, with counts and countdown at
 * zero.
 */
@Parcelize
data class OnProductSoldOutModel(
    val title: String? = null,
    val content: String? = null,
    val effectiveOrderNumber: Int = 0,
    val payAmount: String? = null,
    val freightTotalAmount: String? = null,
    val preferentialTotalAmount: String? = null,
    val orderDetails: List<OnOrderDetailModel>? = null,
    val paymentNo: String? = null,
    val payType: Int = 0,
    val countdown: Long = 0,
) : Parcelable
