package com.torveria.duapp.modules.pay.ui

import com.alipay.sdk.app.PayTask
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultV2

/**
 * The pay selector's third-party pay (Alipay's pay string from appSend), run off the main thread:
 * a "9000" answer starts the result poll, any other answer ends the pay as failed.
 */
class PayParamsRunnable(
    private val dialog: PaySelectorDialog,
    private val payParams: String
) : Runnable {
    override fun run() {
        val activity = dialog.activity ?: return
        val result = try {
            PayTask(activity).payV2(payParams, true)
        } catch (e: Exception) {
            null
        }
        val paid = PayResultV2(result).getResultStatus() == "9000"
        activity.runOnUiThread {
            dialog.hasLaunchedPay = true
            if (paid) dialog.startCountDown() else dialog.handlePayResult(false)
        }
    }
}
