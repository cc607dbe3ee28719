package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.libs.bpm.BM
import perf.timing.CashierLoadCallback

/**
 * Forwards cashier float load timings to mall metrics: the total duration and success flag, plus
 * the three phase durations as strings.
 */
class FloatLoadReporter : CashierLoadCallback() {
    override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
        BM.mall().logWithDuration(
            "mall_merchant_sell_float_load",
            result.totalDuration,
            result.isSuccess,
            mapOf(
                "prepareDuration" to result.prepareDuration.toString(),
                "requestDuration" to result.requestDuration.toString(),
                "layoutDuration" to result.layoutDuration.toString()
            )
        )
    }
}
