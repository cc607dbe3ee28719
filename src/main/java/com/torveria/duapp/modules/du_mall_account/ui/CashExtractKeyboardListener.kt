package com.torveria.duapp.modules.du_mall_account.ui

import app.keyboard3.OnKeyboardChangedListener

/**
 * Watches the soft keyboard of the cash extract page: when the keyboard closes, the amount input
 * gives up its focus, so its cursor stops blinking under a closed keyboard.
 */
class CashExtractKeyboardListener(private val activity: MallCashExtractActivity) : OnKeyboardChangedListener {
    override fun onKeyboardChanged(keyboardHeight: Int, visible: Boolean) {
        if (!visible) {
            activity.binding.etExtractAmount.clearFocus()
        }
    }
}
