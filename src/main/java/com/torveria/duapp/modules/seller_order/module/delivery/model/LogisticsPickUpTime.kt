/*
 * Holds one pickup day's labels, its duration options and whether that day is selected.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Unlike LogisticsDuration, isSelected here is a constructor property, so it is parceled and
 * counted in equals.
 */
@Parcelize
data class LogisticsPickUpTime(
    val day: String? = null,
    val dayTitle: String? = null,
    val durationList: List<LogisticsDuration>? = null,

    var isSelected: Boolean
): Parcelable
