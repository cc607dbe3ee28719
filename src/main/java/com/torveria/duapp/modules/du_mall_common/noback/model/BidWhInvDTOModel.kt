/*
 * Carries nullable quantity totals, a tip string and two lists of detail items as a Parcelable,
 * each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidWhInvDTOModel(
    val whTip: String? = null,
    val totalSelectedQty: Int? = null,
    val bidWhInvDetails: List<BidWhInvDetailsItemModel>? = null,
    val otherBidWhInvDetails: List<BidWhInvDetailsItemModel>? = null,
    val totalWhRemainQty: Int? = null
) : Parcelable
