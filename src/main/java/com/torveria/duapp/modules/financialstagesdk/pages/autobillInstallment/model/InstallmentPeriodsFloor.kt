/*
 * Groups an optional title label with the list of period options; either may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

data class InstallmentPeriodsFloor(
    val titleLabel: LabelItem? = null,
    val installmentPeriodsOptions: List<InstallmentPeriodsOption>? = null
)
