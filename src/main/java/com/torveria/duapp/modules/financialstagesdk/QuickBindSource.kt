/*
 * Card-binding source tags. The source values are lowercase snake_case, unlike the constant names.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class QuickBindSource(val source: String,val desc: String) {
    SOURCE_PAY("pay","支付"),
    SOURCE_FINANCE_STAGE("finance_stage","金融-分期"),
    SOURCE_FINANCE_LOAN("finance_loan","金融-借钱")
}
