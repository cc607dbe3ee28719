/*
 * Holds one delivery time option with its texts, pickup window and discount, and whether it can be
 * chosen and, if not, why.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isEnable and discountRatio have no defaults, so every caller must supply them.
 */
@Parcelize
data class LogisticsDuration(
    val deadlineDesc: String? = null,
    val durationDesc: String? = null,
    val isEnable: Boolean,
    val pickUpEndTime: String? = null,
    val pickUpStartTime: String? = null,
    val unEnableReason: String? = null,
    val discountRatio: Int,
    val estimatedArrivedTime: String? = null
): Parcelable {
    // Not part of equals/hashCode and not written to the parcel
    var isSelected: Boolean = false
}
