/*
 * Carries one pre-sell option between Android components as a Parcelable; every field is optional,
 * defaulting to null, except the mutable selected flag, which starts false.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreSellDetailForTransfer(
    val value: Int? = null,
    val displayText: String? = null,
    val desc: String? = null,
    val selectUrl: String? = null,
    val notSelectUrl: String? = null,
    var selected: Boolean = false
) :
    Parcelable
