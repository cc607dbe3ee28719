package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel

/**
 * The pay selector's result poll ended without a paid status (failed, errored or timed out): shows
 * the channel's message or the pay-fail tip when the result has one, and ends the pay as failed.
 */
class TradeResultRunnable(
    private val dialog: PaySelectorDialog,
    private val model: PayResultModel?
) : Runnable {
    override fun run() {
        if (PaySelectorDialog.hasChannelMessage(model)) {
            PaySelectorDialog.showChannelMessage(model)
        } else if (PaySelectorDialog.shouldShowPayFailTips(model)) {
            PaySelectorDialog.showPayFailTips(model)
        }
        dialog.handlePayResult(false)
    }
}

/** The poll's count-down ran out: the same end as a failed result. */
class PollTimeoutRunnable(dialog: PaySelectorDialog, model: PayResultModel?) : Runnable by TradeResultRunnable(dialog, model)
