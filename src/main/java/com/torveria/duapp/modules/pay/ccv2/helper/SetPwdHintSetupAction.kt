/*
 * Handles the set-password button on the no-password hint dialog by logging the action and
 * dismissing the dialog through the handler.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.view.View
import app.log2.AppLogger
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayActionHandler

class SetPwdHintSetupAction(handler: CashierPayActionHandler) : (CommonDialog2, View) -> Unit {

    /**
     * The handler is kept only through its CcPayActionCallback type, and dismissDialog below goes
     * through it.
     */
    private val callback: CcPayActionCallback = handler

    /**
     *没有交易密码弹窗-去设置按钮
     */
    override fun invoke(dialog: CommonDialog2, view: View) {
        AppLogger.info("CashierTrackLog: 没有交易密码，去设置交易密码")

        // The dismissal goes through the callback, not the passed dialog, so the dialog and view
        // arguments are not read.
        callback.dismissDialog()
    }
}
