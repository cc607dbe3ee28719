/*
 * Holds a bank name and card number, both nullable with no defaults.
 */
package com.torveria.duapp.modules.pay.model

data class CashBankAccountInfo(
    val bankName: String?,
    val cardNo: String?
)
