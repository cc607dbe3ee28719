package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The seller's expected income for one item of a bid, in cents. */
@Parcelize
data class BidIncomeInfoModel(
    val expenseIncomeSingle: Long = 0L
) : Parcelable
