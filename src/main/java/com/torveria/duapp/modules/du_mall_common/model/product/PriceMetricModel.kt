/*
 * A Parcelable wrapper for an optional TagXDayMinPrice value, which is null unless supplied.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceMetricModel(
    val tagXDayMinPrice: TagXDayMinPrice? = null,
) : Parcelable
