/*
 * Marks a divider between repayment sections; id defaults to zero when not given.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class RepaymentSectionDivider(
    val id: Int = 0
)
