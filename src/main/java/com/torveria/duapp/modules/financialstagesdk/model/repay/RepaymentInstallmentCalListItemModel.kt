package com.torveria.duapp.modules.financialstagesdk.model.repay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One installment choice of a trial calculation: the number of terms, its fees and rate, its plan
 * and whether it is the one selected.
 */
@Parcelize
data class RepaymentInstallmentCalListItemModel(
    val terms: Int? = null,
    var selected: Boolean? = null,
    val perPeriodDueAmount: Long? = null,
    val perPeriodDueFeeAmount: Long? = null,
    val duePerPeriodDueFeeAmount: Long? = null,
    val yearRateDesc: String? = null,
    val firstRepayDateTip: String? = null,
    val discountInfo: RepaymentInstallmentDiscountInfoModel? = null,
    val termDetails: List<RepaymentInstallmentPlanItemModel>? = null
) : Parcelable
