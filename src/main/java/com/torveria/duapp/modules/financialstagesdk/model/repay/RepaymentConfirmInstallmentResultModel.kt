/*
 * Installment repayment confirmation result: status, description, repay number and optional popup;
 * every field defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel

data class RepaymentConfirmInstallmentResultModel(
    val status: String? = null,
    val statusDesc: String? = null,
    val repayNo: String? = null,
    val popWindow: FinancePopWindowModel? = null
)
