/*
 * Bundles an expected income amount with its description, unit, deduction and other label texts.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * expectIncome defaults to 0 when omitted, so a missing amount cannot be told from a real zero.
 */
@Parcelize
data class ExpectIncomeInfoModel(
    val expectIncomeDescribeText: String? = null,
    val expectIncome: Long = 0L,
    val expectIncomeUnitText: String? = null,
    val detailsOfDeductionsText: String? = null,
    val eachText: String? = null
) : Parcelable
