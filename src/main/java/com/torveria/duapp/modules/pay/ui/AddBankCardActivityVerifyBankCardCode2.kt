/*
 * Handles a failed code check: clears the dialog's code, shows the server message, records the
 * error with an empty string for a missing code or message, and returns false to its caller.
 */
package com.torveria.duapp.modules.pay.ui

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.pay.util.CashierTracker

class AddBankCardActivityVerifyBankCardCode2(private val dialog: FinanceBottomVerCodeDialog) : Function1<SimpleErrorMsg<*>?, Boolean> {
    override fun invoke(it: SimpleErrorMsg<*>?): Boolean {
        dialog.clearVerifyCode()
        ToastUtils.showToast(it?.msg)
        CashierTracker.trackVerCodeErrorWithoutExtra(
            "verifyBankCardCode",
            it?.code?.toString().orEmpty(),
            it?.msg.orEmpty(),
            "AddBankCardActivity"
        )
        return false
    }
}
