/*
 * Parcelable wrapper for an optional list of coupon items, null by default.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRechargeCouponAdv(
    val paymentAdvContentList: List<PaymentRechargeCouponItem>? = null
) : Parcelable
