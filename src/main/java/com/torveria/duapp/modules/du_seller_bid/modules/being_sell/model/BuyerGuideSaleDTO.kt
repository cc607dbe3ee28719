/*
 * Parcelable record of buyer-guide sale values, including content text and highlight start index
 * and length fields; every property has a default, so a no-argument construction works.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuyerGuideSaleDTO(
    val iconType: Int = 0,
    val buyerMaxPrice: Long = 0L,
    val buyerBidNo: String? = null,
    val content: String? = null,
    val highLight: Boolean? = null,
    val startIndex: Int = 0,
    val highlightLength: Int = 0,
    val toWantBuySaleType: Int = 0
) : Parcelable
