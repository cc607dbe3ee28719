/*
 * Parcelable holder for a tip's show flag, text and link; every field nullable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopTip(
    val canShow :Boolean?,
    val content:  String?,
    val linkUrl : String?
) : Parcelable
