package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The minimum repayment of a trial calculation: its amount, the most that may be entered, and
 * whether the user may change the amount.
 */
@Parcelize
data class PreTrialMinModel(
    val minimumRepayAmount: Long? = null,
    val minimumRepayAmountMax: Long? = null,
    val couldModifyMinimumRepayAmount: Boolean = false
) : Parcelable
