/*
 * Carries a coupon's claim status and its receive parameter as one parcelable value; both fields
 * are optional and default to null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeCouponInfo(
    /**
     * 领取状态
     */
    val status: Int? = null,

    val receiveParam: String? = null
) : Parcelable
