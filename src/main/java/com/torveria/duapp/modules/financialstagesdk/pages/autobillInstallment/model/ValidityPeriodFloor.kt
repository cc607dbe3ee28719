/*
 * Holds the optional title, subtitle and validity option list for one floor.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

data class ValidityPeriodFloor(
    val titleLabel: LabelItem? = null,
    val subLabel: LabelItem? = null,
    val validityOptions: List<ValidityOption>? = null
)
