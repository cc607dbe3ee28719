/*
 * Parcelable fee line whose subFeeItemList nests further IncomeItem entries, forming a tree of any
 * depth; every field may be null.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IncomeItem(
        val feeDesc: String? = null,
        val feeAmount: String? = null,
        val feeAmountText: String? = null,
        val feeRemark: String? = null,
        val jumpLink: String? = null,
        val subFeeItemList: List<IncomeItem>? = null,
) : Parcelable
