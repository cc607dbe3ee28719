/*
 * Groups the biometric and quick payment sections of a payment assistant result.
 */
package com.torveria.duapp.modules.financialstagesdk.model.paymentassistant

data class PaymentAssistantResult(
    val bioPay: BioPayInfo? = null,
    val quickPay: QuickPayInfo? = null,
){
    /**
     * True only when both sections are null; a present section with all-default fields still
     * counts as non-empty.
     */
    fun isEmpty(): Boolean {
        return bioPay == null && quickPay == null
    }
}
