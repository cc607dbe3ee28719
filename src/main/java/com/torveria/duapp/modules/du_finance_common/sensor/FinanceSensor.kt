package com.torveria.duapp.modules.du_finance_common.sensor

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * The finance router's page views (trade_wallet_credit_step_pageview): page 1581 when the cash
 * loan process is entered, page 1580 when the credit apply process starts. Each carries the
 * push task and the finance entrance.
 */
object FinanceSensor {

    fun trackEnter(financeEntrance: String, pushTaskId: String) {
        val params = ArrayMap<String, String?>(8)
        TradeWalletCreditStepPageview1581Action(financeEntrance, pushTaskId).invoke(params)
        SensorTracker.track("trade_wallet_credit_step_pageview", "1581", "", params)
    }

    fun trackStart(pushTaskId: String, financeEntrance: String) {
        val params = ArrayMap<String, String?>(8)
        TradeWalletCreditStepPageview1580Action(pushTaskId, financeEntrance).invoke(params)
        SensorTracker.track("trade_wallet_credit_step_pageview", "1580", "", params)
    }
}
