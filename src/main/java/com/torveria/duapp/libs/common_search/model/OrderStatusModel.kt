/*
 * Parcelable holder for an order's payment outcome; every field defaults to null, and only
 * currentPage and mobile can be reassigned.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties.
 */
@Parcelize
data class OrderStatusModel(
    val orderNo: String? = null,
    val paymentNo: String? = null,
    val result: Int? = null,
    val payAmount: Long? = null,
    val payType: Int? = null,
    var currentPage: String? = null,
    val action: OrderAction? = null,
    var mobile: String? = null,
) : Parcelable
