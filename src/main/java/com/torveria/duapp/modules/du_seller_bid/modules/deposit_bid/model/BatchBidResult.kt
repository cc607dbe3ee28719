/*
 * Parcelable result of a batch bid, holding an optional seller bidding number.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BatchBidResult (
    val sellerBiddingNo: String?=null,
): Parcelable
