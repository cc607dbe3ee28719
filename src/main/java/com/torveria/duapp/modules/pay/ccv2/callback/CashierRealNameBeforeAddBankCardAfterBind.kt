/*
 * Waits 100 ms after real-name verification succeeds before card binding, then sets the view
 * model's isOutOrderPage flag and logs the change.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import kotlinx.coroutines.delay
import app.log2.AppLogger

/**
 * 绑定信用卡前实名认证成功后，延迟标记 isOutOrderPage
 */
internal suspend fun markOutOrderPageAfterRealName(callback: CashierRealNameBeforeAddBankCardViewCallback) {
    delay(100)
    callback.viewModel.isOutOrderPage = true
    AppLogger.info("CashierTrackLog: 绑定信用卡前实名认证成功，viewModel.isOutOrderPage = true")
}
