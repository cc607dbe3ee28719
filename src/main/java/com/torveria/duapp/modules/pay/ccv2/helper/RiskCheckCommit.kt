/*
 * Acts as a dialog button handler that triggers payment through CashierCommitPayHelper when
 * clicked.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCommitPayHelper

class RiskCheckCommit(val callback: CashierCommitPayHelper) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, view: View) {
        // The dialog and view arguments are not read; the only effect is commitPay.
        callback.commitPay()
    }
}
