/*
 * Immutable pair of nullable text and title, passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressPop(
    val text: String?,
    val title: String?
) : Parcelable
