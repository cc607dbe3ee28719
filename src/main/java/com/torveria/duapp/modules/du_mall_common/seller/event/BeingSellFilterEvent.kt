/*
 * Holds a seller's listing filter choices as a parcelable data class with mutable fields; minPrice
 * defaults to 0, selectTypes to a new empty list, and every other field to null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.event

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeingSellFilterEvent(
    var minPrice: Int = 0,
    var selectTypes: MutableList<Int> = mutableListOf(),
    var autoFollowStatus: Int? = null,
    // 在售时长
    var onSaleDays: Int? = null,
    // 在售时长 开始时间
    var onSaleDaysAfter: Long? = null,
    // 在售时长 结束时间
    var onSaleDaysBefore: Long? = null,

    // 惠在售 优惠类型
    var benefitFilterCode: Int? = null,
    // 惠在售 优惠来源
    var sourceFilterCode: Int? = null
) : Parcelable
