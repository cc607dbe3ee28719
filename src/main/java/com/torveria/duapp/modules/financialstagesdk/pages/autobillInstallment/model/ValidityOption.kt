/*
 * Describes one validity choice keyed by an Int type that defaults to 0; only selected is mutable.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

data class ValidityOption(
    val validityPeriodType: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    var selected: Boolean = false
)
