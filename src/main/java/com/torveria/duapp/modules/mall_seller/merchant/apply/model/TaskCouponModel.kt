/*
 * Parcelable coupon data whose three nullable fields have no defaults, so each must be passed.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaskCouponModel(
    val title: String?,
    val benefitValue: String?,
    val limitDesc: String?,
) : Parcelable
