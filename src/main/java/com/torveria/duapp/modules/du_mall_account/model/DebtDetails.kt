package com.torveria.duapp.modules.du_mall_account.model

/**
 * One debt row of DebtControlDetails. debtAmount is in hundredths (fen); a non-empty
 * defaultShowName is shown instead of the amount, and a non-empty debtIdxHref makes the row open it.
 */
data class DebtDetails(
    val debtItemName: String? = null,
    val debtAmount: Long = 0,
    val defaultShowName: String = "",
    val debtIdxHref: String = ""
)
