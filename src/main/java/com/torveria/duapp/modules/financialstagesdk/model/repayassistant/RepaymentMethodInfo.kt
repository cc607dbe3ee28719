/*
 * Holds a repayment method's title, description and optional bank-card and auto-deduction
 * sections; every field may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class RepaymentMethodInfo(
    val title: String? = null,
    val desc: String? = null,
    val bankCard: BankCardSectionInfo? = null,
    val autoDeduction: AutoDeductionSectionInfo? = null
)
