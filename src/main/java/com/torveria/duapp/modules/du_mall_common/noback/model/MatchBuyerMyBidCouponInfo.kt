/*
 * Parcelable data class that pairs optional coupon text with an amount that defaults to 0L when
 * not supplied.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class MatchBuyerMyBidCouponInfo(
    /**
     * 优惠券文案
     */
    val couponDesc: String? = null,

    val amount: Long = 0L
) : Parcelable {
    override fun toString(): String {
        val desc = couponDesc
        val amountValue = amount
        // A null couponDesc shows up as the text null in the output.
        return "MatchBuyerMyBidCouponInfo(couponDesc=" + desc + ", amount=" + amountValue + ")"
    }
}
