/*
 * Parcelable holder for optional title, description and price-alert button text of the price
 * trend.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyDisplayTextModel(
    val priceTrendTitle: String? = null,
    val priceAlertButtonText: String? = null,
    val priceTrendDescription: String? = null
) : Parcelable
