/*
 * Immutable holder for the repayment day section's title and description.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class RepaymentDayInfo(
    val title: String? = null,
    val desc: String? = null
)
