/*
 * Immutable parcelable record of five strings (icon, user name, label, match-cost-time label and
 * property values), each defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DealBuyRangeList(
    val icon: String? = null,
    val userName: String? = null,
    val label: String? = null,
    val matchCostTimeLabel: String? = null,
    val propertiesValues: String? = null

): Parcelable
