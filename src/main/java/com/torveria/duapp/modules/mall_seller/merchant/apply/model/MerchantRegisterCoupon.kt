/*
 * Describes one registration coupon. Only benefitValue is non-null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class MerchantRegisterCoupon(
    val title: String?,
    val benefitValue: Long,
    val thresholdDesc: String?,
    val validTime: String?,
    val limitDesc: String?,
) : Parcelable
