package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 一键还清本期应还账单结果
 */
data class RepayAllMonthlyBillResult(
    // 年
    val year: Int,
    // 月
    val month: Int,
    // 实际还款总金额
    val actualRepayAmount: Int,
    // 账单日期
    val billDateDesc: String? = null,
    // 账单状态，如：全部待还
    val billStatusDesc: String? = null,
    // 还款日
    val repayDateDesc: String? = null
)
