package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The buyers that a bid can be matched with: their title, how many, and whether batch matching or a change is possible. */
@Parcelize
data class MatchWantBuyerModel(
    val title: String? = null,
    val batchMatchWantBuyFlag: Boolean? = null,
    val modificationFlag: Boolean? = null,
    val matchingQuantityInfo: MatchingQuantityInfo? = null,
    val matchingMaxText: String? = null,
    val expectIncomeInfo: com.torveria.duapp.modules.du_mall_common.seller.model.BidIncomeInfoModel? = null
) : Parcelable {

    @Parcelize
    data class MatchingQuantityInfo(
        val quantity: Int? = null
    ) : Parcelable
}
