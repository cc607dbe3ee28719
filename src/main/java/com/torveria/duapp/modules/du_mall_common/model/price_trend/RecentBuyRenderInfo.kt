/*
 * Holds three optional float widths for price, size and time, all null by default, as a
 * Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyRenderInfo(
    val priceWidth: Float? = null,
    val sizeWidth: Float? = null,
    val timeWidth: Float? = null
) : Parcelable
