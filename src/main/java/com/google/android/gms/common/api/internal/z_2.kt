package com.google.android.gms.common.api.internal

import com.torveria.duapp.modules.pay.ccv2.callback.CashierBackKeepDialogCallback
import com.torveria.duapp.modules.pay.ccv2.helper.EvneLorActionListener

/**
 * The cashier's back-press keep dialog actions (a lambda class of CashierBackKeepDialogCallback
 * under a short name): [a] ends the flow when no keep dialog is shown, the cancel button
 * ("先去逛逛") leaves the cashier, and the confirm button ("继续支付") stays on it.
 */
class z_2(private val callback: CashierBackKeepDialogCallback) : EvneLorActionListener {
    fun a() {
        callback.exitCashier()
    }

    override fun onCancel() {
        callback.exitCashier()
    }

    override fun onConfirm() {
    }
}
