/*
 * Describes one installment period choice; only selected is mutable, and the period defaults to 0.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

data class InstallmentPeriodsOption(
    val installmentPeriod: Int = 0,
    val title: String? = null,
    var selected: Boolean = false
)
