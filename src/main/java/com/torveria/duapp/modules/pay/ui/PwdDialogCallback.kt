package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.model.OpenQuickPayResultModel

/**
 * The trade password keyboard of [activity]: the password entered opens quick pay
 * (OpenQuickPayCallback finishes the page or asks for the live face check).
 */
class PwdDialogCallback(private val activity: OpenQuickPayInfoActivity) :
    FinanceBottomTransactionPwdDialog.PasswordListener {

    override fun onPasswordEntered(dialog: FinanceBottomTransactionPwdDialog, password: String) {
        dialog.dismiss()
        @Suppress("UNCHECKED_CAST")
        CashierPayFacade.openQuickPay(
            password,
            callback = OpenQuickPayCallback(activity) as ToastErrorCallback<OpenQuickPayResultModel?>
        )
    }

    override fun onDismiss() {
    }

    override fun onResume() {
    }
}
