/*
 * Restarts the verification-code dialog when a new code is requested, clearing the entered digits
 * and starting its countdown again.
 */
package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog

class AddBankCardActivityReSendVerCode1(private val dialog: FinanceBottomVerCodeDialog) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        dialog.clearVerifyCode()
        dialog.startCountdown()
    }
}
