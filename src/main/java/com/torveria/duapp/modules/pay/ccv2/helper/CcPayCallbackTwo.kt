/*
 * Handles the trade-password query result for a cashier payment. An error falls back to the
 * floating cashier. A positive result passes the shared payUrl to showMessage. A negative result
 * opens the set-password hint dialog using the same handler the field was built from.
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
class CcPayCallbackTwo(
    callback: CashierPayActionHandler, val payUrl: Ref.ObjectRef<String>,
    val viewModel: CcViewModel
) : TradePasswordListener {
    val callback: CcPayActionCallback = callback


    /**
     * 接口异常时展示抽屉收银台
     */
    override fun onError() {
        CcUtils.showFloatingCashier(callback.context(), viewModel)
    }

    /** Goes on to pay without the trade-password query (no live activity to show it in). */
    fun proceed() {
        onQueried(true)
    }

    override fun onQueried(queryPwdHis: Boolean) {
        if (queryPwdHis) {
            // payUrl is read when the result arrives, not when the listener is built, so whatever
            // the shared Ref holds at that moment is what gets shown.
            callback.showMessage(payUrl.element)
        } else {
            CcPasswordHintHelper.showSetPWDHintDialog(callback as CashierPayActionHandler)
        }
    }
}
