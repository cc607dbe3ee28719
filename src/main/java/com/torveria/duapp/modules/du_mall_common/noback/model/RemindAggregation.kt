/*
 * Parcelable holder for a named group of reminder items plus text labels; only isOpen is a var, so
 * it can change after construction.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemindAggregation(
    val moduleName: String? = null,
    val tips: String? = null,
    val shippingTimeLabel: String? = null,
    val newQualityGoods: String? = null,
    var isOpen: Boolean = false,
    val remindItem: List<RemindItem>? = null

): Parcelable
