/*
 * Runs as a no-argument function after the overseas payer info dialog is filled in, recording a
 * pay-stage event and then asking the shared view model to reload cashier data.
 */
package com.torveria.duapp.modules.pay.helper

import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayActionCallback
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * 海外付款人信息弹窗填写成功后的回调
 */
class OverseaPayerInfoSuccessCallback(private val realNameHelper: CcPayActionCallback) : () -> Unit {

    override fun invoke() {
        // 实名信息输入成功
        CashierTracker.trackPayStage(
            realNameHelper.getViewModel(),
            "prePayActionRealNameInputSuccess"
        )
        realNameHelper.getViewModel().fetchCashierData()
    }
}
