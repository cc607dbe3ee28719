/*
 * Holds a best-coupon discount amount, a Long defaulting to 0, and an optional description.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BiddingBestCouponModel(
    val amount: Long = 0, //优惠减免金额
    val couponDesc: String? = null
) : Parcelable
