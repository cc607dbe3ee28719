/*
 * Loan bill states. Each status string equals its constant name, so valueOf resolves a received
 * string directly.
 */
package com.torveria.duapp.modules.financialstagesdk

// 借款-账单-状态
enum class JwCashLoanBillStatus(val status: String, val desc: String) {
    UNDUE("UNDUE", "到期"), //未到期
    TODAY("TODAY", "今日待还"), //今日待还
    SETTLED("SETTLED", "已结清"), //已结清
    OVERDUE("OVERDUE", "逾期"), //逾期
}
