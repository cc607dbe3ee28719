/*
 * Carries one coupon's display fields and use link as a Parcelable value for passing between
 * Android components.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with an empty or zero default; only receiveTaskPrize is reassignable.
 */
@Parcelize
data class ReceiveCoupon (
        val couponTitle: String? = "",//优惠券标题
        val couponAmount: Int? = 0,//优惠券金额
        val couponThreshold: String? = "",//优惠券阈值描述
        val couponState: Int? = 0,//优惠券状态
        val couponStartTime: String? = "",//优惠券开始时间
        val couponEndTime: String? = "",	//优惠券结束时间
        val useTag: String? = "",
        val toUseUrl: String? = "",	//优惠券去使用链接
        val expandable: Int? = 0,
        val couponTagType: Int? = 0,	//优惠券标签类型
        var receiveTaskPrize: String? = ""
) : Parcelable {
}
