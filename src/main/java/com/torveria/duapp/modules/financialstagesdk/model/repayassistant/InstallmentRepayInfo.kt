/*
 * Immutable holder for an installment repayment entry's text, enable state, link and arrow icon.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class InstallmentRepayInfo(
    val title: String? = null,
    val desc: String? = null,
    val enable: Boolean? = false,
    val enableTitle: String? = null,
    val linkUrl: String? = null,
    val arrowIconUrl: String? = null
)
