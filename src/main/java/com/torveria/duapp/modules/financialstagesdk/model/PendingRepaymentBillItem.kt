/*
 * One pending repayment row: an integer type defaulting to 0, plus nullable yearly and monthly
 * bill results.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PendingRepaymentBillItem(
    val type: Int = 0,
    val repayAllYearBillResultModel: RepayAllYearBillResultModel? = null, //全年分期账单卡片
    val repayAllMonthlyBillResult: RepayAllMonthlyBillResult? = null
) {
    companion object
}
