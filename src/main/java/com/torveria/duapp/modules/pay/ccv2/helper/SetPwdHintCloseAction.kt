/*
 * When the no-password hint dialog is cancelled, logs the action and then shows the floating
 * cashier using the handler's context and view model.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import app.log2.AppLogger
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayActionHandler
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

class SetPwdHintCloseAction(handler: CashierPayActionHandler) : () -> Unit {

    /**
     * The handler is kept only through its CcPayActionCallback type, which supplies context() and
     * viewModel below.
     */
    private val callback: CcPayActionCallback = handler

    /**
     *没有交易密码弹窗-取消按钮
     */
    override fun invoke() {
        AppLogger.info("CashierTrackLog: 没有交易密码，点击取消关闭提示弹窗")
        // 需要弹出收银台
        CcUtils.showFloatingCashier(callback.context(), callback.viewModel)
    }
}
