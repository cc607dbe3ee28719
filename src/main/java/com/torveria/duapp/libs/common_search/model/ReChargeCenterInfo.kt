/*
 * Holds a recharge center's list of coupon cards, its status, receive parameter and two titles as
 * a Parcelable value, with every field nullable and defaulting to null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReChargeCenterInfo(
    val reChargeCouponInfoList: List<ReChargeCouponCard>? = null,
    val status: Int? = null,
    val receiveParam: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null
) : Parcelable
