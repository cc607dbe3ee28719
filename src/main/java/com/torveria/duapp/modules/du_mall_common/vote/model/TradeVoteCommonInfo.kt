/*
 * Parcelable vote context: referrer_source must always be given, while the other fields default to
 * empty strings or null.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeVoteCommonInfo(
    val order_id: String = "",
    val spu_id: Long? = null,
    val referrer_source: String,
    val product_detail_type: Int? = null,
    val page_version: String = ""
) : Parcelable {
}
