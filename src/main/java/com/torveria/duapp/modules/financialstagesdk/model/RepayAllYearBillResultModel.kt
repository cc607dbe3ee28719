package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 一键还清本期全年账单结果
 */
data class RepayAllYearBillResultModel(
    // 本期待还账单明细
    val monthlyBillList: List<RepayAllMonthlyBillResult>? = null,

    // 本期待还金额总额
    val totalRepayAmount: Int,

    // 跨期还款文案
    val allRepayBtn: String? = null,

    // 跨期还款blocker描述
    val allRepayTips: String? = null
)
