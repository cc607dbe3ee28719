/*
 * Holds two optional, mutable guidance texts for new-user bidding and fees, parcelable via
 * Parcelize.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewUserBidInfoModel(
    var bidGuideDesc: String?= null,
    var feeGuideDesc: String?= null
) : Parcelable
