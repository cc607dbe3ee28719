/*
 * Holds one prize entry as an immutable record; the Parcelize annotation generates its Parcelable
 * code so it can be passed between Android components.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to zero or an empty string but is still nullable, so callers must handle
 * null values.
 */
@Parcelize
data class PrizeModel(
    /**
     * 奖励ID
     */
    val prizeId: Long? = 0,
    /**
     * 面额
     */
    val prizeAmount: Int? = 0,
    /**
     * 门槛描述
     */
    val threshold: String? = "",
    /**
     * 收益描述
     */
    val prizeDesc: String? = "",
    /**
     * 领取倒计时
     */
    val countDownTime: Long? = 0,
    /**
     * 最后到期时间
     */
    val couponEndTime: Long? = 0,
    /**
     * 奖励领取状态
     */
    val sendState: String? = "",
    val lockIcon: String? = "",
    /**
     * 奖励状态
     */
    val state: Int? = 0,
    /**
     * 到期时间描述
     */
    val timeDesc: String? = "",
    val isShowMax: Int? = 0
) : Parcelable
