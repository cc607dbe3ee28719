/*
 * Bind-card origin codes in upper case for the loan, repayment and card-center flows.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class BindCardOrigin(val origin: String, val desc: String) {
    ORIGIN_LOAN("LOAN", "借款"),
    ORIGIN_REPAY("REPAY", "还款"),
    ORIGIN_CARD_CENTER("CARD_CENTER", "卡中心")
}
