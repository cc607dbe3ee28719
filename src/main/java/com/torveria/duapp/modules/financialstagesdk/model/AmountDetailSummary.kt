package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the credit detail query: the credit amounts, the temporary amount, whether the credit
 * may be used (with the reason when not) and the marketing banner under the amounts.
 */
data class AmountDetailSummary(
    val creditTip: String? = null,
    val disableDesc: String? = null,
    val availableCredit: Long = 0,
    val totalCredit: Long = 0,
    val usedCredit: Long = 0,
    val enable: Boolean = false,
    val showTempAmount: Boolean = false,
    val tempAmount: Long = 0,
    val tempAmountEndDate: String? = null,
    val marketingBannerInfo: FinancePopWindowModel? = null
)
