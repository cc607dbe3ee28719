/*
 * The best coupon for a bid: its discount amount, description and rule note, passed as a
 * Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * An absent amount becomes 0, and absent text or rule stays null.
 */
@Parcelize
data class BiddingBestCouponModel(
    val amount: Long = 0L, //优惠金额
    val couponDesc: String? = null, //优惠券描述
    val couponNote: CouponNote? = null//优惠规则
) : Parcelable
