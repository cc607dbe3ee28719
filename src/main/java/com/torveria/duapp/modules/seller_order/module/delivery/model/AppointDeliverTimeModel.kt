/*
 * Describes one selectable delivery day together with its list of bookable time slots.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointDeliverTimeModel(
    val dayTitle: String?, //日期 (如20号)
    val dayOfWeek: String?, //星期几
    val day: String?,
    val durationList: List<AppointDurationModel>?,
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcelled data.
     */
    var isSelected = false //是否被选中
}
