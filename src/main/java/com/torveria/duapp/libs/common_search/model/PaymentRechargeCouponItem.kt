/*
 * Parcelable coupon item holding two optional strings, both null unless given.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRechargeCouponItem(
    val exposureInfo: String? = null,
    val putContent: String? = null
) : Parcelable
