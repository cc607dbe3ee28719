/*
 * Describes one installment period option, with its selection flag and optional benefit text.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

data class RepaymentPeriodsModel(
    val periods: Int,
    val isSelected: Boolean,
    val installmentBenefitDesc: String? = null
)
