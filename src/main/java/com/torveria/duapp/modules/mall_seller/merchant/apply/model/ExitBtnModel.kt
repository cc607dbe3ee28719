/*
 * Parcelable holder for an exit prompt: notice message and amount, exit and bidding button texts,
 * and optional task coupons.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExitBtnModel(
    // 提醒文案
    val noticeMessage: String?,
    // 展示金额
    val noticeAmount: String?,
    // 按钮文案
    val exitBtnText: String?,
    val biddingBtnText: String?,
    val taskCoupons: List<TaskCouponModel>?
    ):Parcelable
