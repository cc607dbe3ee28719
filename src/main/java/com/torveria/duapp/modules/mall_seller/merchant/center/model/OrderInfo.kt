/*
 * Holds one order info entry as a Parcelable, with type as a plain Int defaulting to 0 and other
 * fields to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val info: String? = null,
    val type: Int = 0,
    val redirectUrl: String? = null,
) : Parcelable
