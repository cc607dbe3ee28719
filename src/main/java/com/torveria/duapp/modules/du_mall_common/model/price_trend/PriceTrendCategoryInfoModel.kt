/*
 * Carries one series' price-trend summary: name, avatar, counts, average price and change rate.
 * Every field is nullable and defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceTrendCategoryInfoModel(
        val seriesId: String? = null,
        val seriesAvatarUrl: String? = null,
        val seriesName: String? = null,
        val wantedCountText: String? = null,
        val purchaseCountText: String? = null,
        val avgPrice: String? = null,
        val avgPriceText: String? = null,
        val priceChangeRate: String? = null,
        val arrowType: Int? = null
) : Parcelable
