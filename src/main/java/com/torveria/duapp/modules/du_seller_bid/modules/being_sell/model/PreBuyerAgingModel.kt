/*
 * Holds nullable title, description and button text; Parcelize generates its Parcelable
 * implementation.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreBuyerAgingModel(
    val title: String?,
    val desc: String?,
    val button: String?
) : Parcelable
