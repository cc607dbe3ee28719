/*
 * Parcelable pair of an integer button type and optional text content.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonModel(
    val type: Int,
    val content: String?
): Parcelable
