/*
 * Describes one bookable time slot with its cutoff time, description and discount ratio, and is
 * Parcelable.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointDurationModel(
    val duration: String?,
    val deadline: String?, //截单时间
    val durationDesc: String?, //预约时间描述
    val discountRatio: Int //折扣比例
) : Parcelable
