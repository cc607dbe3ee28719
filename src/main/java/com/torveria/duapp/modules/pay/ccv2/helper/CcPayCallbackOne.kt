/*
 * Listens for the trade-password query result during a cashier payment. An error opens the
 * floating cashier, a positive result shows payUrl's current element through the callback, and a
 * negative one shows the set-password hint.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayActionHandler
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.helper.TradePasswordListener
import kotlin.jvm.internal.Ref

/**
 * 交易密码查询回调
 */
class CcPayCallbackOne(
    callback: CashierPayActionHandler, val payUrl: Ref.ObjectRef<String>,
    val viewModel: CcViewModel
) : TradePasswordListener {
    val callback: CcPayActionCallback = callback

    override fun onError() {
        CcUtils.showFloatingCashier(callback.context(), viewModel)
    }

    /** Goes on to pay without the trade-password query (no live activity to show it in). */
    fun proceed() {
        onQueried(true)
    }

    override fun onQueried(queryPwdHis: Boolean) {
        if (queryPwdHis) {
            callback.showMessage(payUrl.element)
        } else {
            // The cast always succeeds, because the field is built only from the constructor's
            // CashierPayActionHandler.
            CcPasswordHintHelper.showSetPWDHintDialog(callback as CashierPayActionHandler)
        }
    }
}
