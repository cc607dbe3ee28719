package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The seller's expected income of a bid, in cents: for one item and for the whole quantity. */
@Parcelize
data class BidIncomeInfoModel(
    val expenseIncomeSingle: Long = 0L,
    val expenseIncomeTotal: Long = 0L,
    val expectIncomeDescribeText: String? = null
) : Parcelable
