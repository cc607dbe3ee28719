/*
 * Immutable coupon and expansion data; every field is nullable, with numeric and boolean ones
 * defaulting to null and text ones to an empty string.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so instances can travel
 * in a Bundle.
 */
@Parcelize
data class ExpandInfo(
    val couponAmount: Long? = null,
    val couponThresholdAmount: Long? = null,
    val couponThresholdStr: String? = "",
    val couponValidTime: String? = "",
    val expandAssetId: String? = "",
    val expandCountDownSeconds: Long? = null,
    val expandCouponAmount: Long? = null,
    val expandCouponNo: String? = "",
    val expandCouponThresholdAmount: Long? = null,
    val expandCouponThresholdStr: String? = "",
    val expandCouponValidTime: String? = "",
    val expandState: Boolean? = null,
    val mainTitle: String? = "",
    val subTitle: String? = "",
    val couponTag: String? = "",
    val jumpUrl: String? = ""
) : Parcelable
