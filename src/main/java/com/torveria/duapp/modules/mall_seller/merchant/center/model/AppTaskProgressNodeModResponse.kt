/*
 * Describes one step of task progress, covering rate, quota, icon, coupon and award data, and is
 * Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only redirectUrl has a default, so callers must supply every other field, including the non-null
 * rate, quota, stepIndex, couponView and autoReceive.
 */
@Parcelize
data class AppTaskProgressNodeModResponse(
    val rate: Long,
    val taskQuota: Int,
    val taskQuotaDesc: String?,
    val upperIconUrl: String?,
    val couponAmount: Long?,
    val stepIndex: Int,
    val couponView: Int,
    val awardId: Long?,
    val benefitTemplateId: Long?,
    val autoReceive: Boolean,
    val redirectUrl: String? = null
) : Parcelable
