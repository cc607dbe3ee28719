/*
 * When invoked with no arguments, calls onRiskDialogCancel on the given CashierCommitPayHelper.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import com.torveria.duapp.modules.pay.ccv2.callback.CashierCommitPayHelper

class RiskCheckCancel(val callback: CashierCommitPayHelper) : () -> Unit {
    override fun invoke() {
        callback.onRiskDialogCancel()
    }
}
