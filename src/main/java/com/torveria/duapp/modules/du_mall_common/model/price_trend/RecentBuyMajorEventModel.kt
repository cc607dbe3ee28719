/*
 * Pairs a name with an icon URL in a Parcelable value; both fields default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyMajorEventModel(
        val name: String? = null,
        val iconUrl: String? = null,
) : Parcelable
