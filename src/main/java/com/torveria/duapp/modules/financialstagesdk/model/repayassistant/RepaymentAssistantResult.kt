/*
 * Holds three optional repayment sections and reports when all are absent.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class RepaymentAssistantResult(
    val repaymentDay: RepaymentDayInfo? = null,
    val installmentRepay: InstallmentRepayInfo? = null,
    val repaymentMethod: RepaymentMethodInfo? = null,
) {
    /**
     * A section object whose own fields are all null still counts as present.
     */
    fun isEmpty(): Boolean = repaymentDay == null && installmentRepay == null && repaymentMethod == null
}
