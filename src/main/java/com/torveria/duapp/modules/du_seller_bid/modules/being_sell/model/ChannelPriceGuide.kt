/*
 * Parcelable tip text and forward flag, defaulting to null and false respectively.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelPriceGuide(
    val tips: String? = null,
    val forward: Boolean = false
) : Parcelable
