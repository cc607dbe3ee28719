/*
 * Clears the dialog's entered verification code, then restarts its countdown so the user can
 * request a new code.
 */
package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog

/**
 * 重新发送验证码
 */
internal class ResendVerCodeAction(private val dialog: FinanceBottomVerCodeDialog) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        dialog.clearVerifyCode()
        dialog.startCountdown()
    }
}
