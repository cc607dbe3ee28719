package com.torveria.duapp.modules.pay.ccv2.callback

import com.torveria.duapp.modules.pay.ccv2.helper.EvneLorActionListener

/**
 * The cashier's back-press keep dialog actions (built by CashierBackKeepDialogCallback):
 * [exitWithoutDialog] ends the flow when no keep dialog is shown, the cancel button
 * ("先去逛逛") leaves the cashier, and the confirm button ("继续支付") stays on it.
 */
class CashierKeepDialogActions(private val callback: CashierBackKeepDialogCallback) : EvneLorActionListener {
    fun exitWithoutDialog() {
        callback.exitCashier()
    }

    override fun onCancel() {
        callback.exitCashier()
    }

    override fun onConfirm() {
    }
}
