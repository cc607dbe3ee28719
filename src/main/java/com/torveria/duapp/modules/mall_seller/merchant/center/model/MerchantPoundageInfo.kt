/*
 * Parcelable wrapper carrying an optional DiscountInfo, null by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantPoundageInfo(
    val discountInfo: DiscountInfo? = null
) : Parcelable
