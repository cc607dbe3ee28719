/*
 * Carries a failed payment's message, code and optional trade status.
 */
package com.torveria.duapp.modules.pay.helper

data class CashierPollingResultPayFailedMsg(
    @JvmField val msg: String,
    @JvmField val code: Int,
    val tradeStatus: Int?
)
