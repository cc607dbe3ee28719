/*
 * Bundles a popup's type, titles, description, optional coupon list and prize text into one
 * Parcelable value for passing between Android components.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with a default, so an empty instance can be built; descMore, isNewLogic
 * and receiveTaskPrize are var and may change after creation.
 */
@Parcelize
data class ReceivePopup(
    val type: Int? = 0,
    val mainTitle: String? = "",
    val subTitle: String? = "",
    var descMore: String? = "",
    val coupons: List<ReceiveCoupon>? = null,
    var isNewLogic: Boolean? = false,
    var receiveTaskPrize: String? = ""
) : Parcelable
