package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The minimum repayment of a trial calculation: its amount, the most that may be entered, and
 * whether the user may change the amount.
 */
data class PreTrialMinModel(
    val minimumRepayAmount: Long? = null,
    val minimumRepayAmountMax: Long? = null,
    val couldModifyMinimumRepayAmount: Boolean = false
)
