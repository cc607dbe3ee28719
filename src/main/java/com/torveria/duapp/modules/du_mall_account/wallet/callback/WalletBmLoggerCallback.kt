/*
 * Feeds wallet page lifecycle events into a CashierLoadCallback subclass and reports the timing
 * breakdown when that callback delivers a load result. onCreate starts the listener and
 * onPageStart prepares it. onPageStop and onMainDataLoaded both attach it to the same recycler
 * view, with first arguments 0 and 1. The result handler reads the shared view model through the
 * outer callback and reads the preload A/B flag, then sends one metric and one log line built from
 * the same values.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.os.Bundle
import app.log2.AppLogger
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMyWalletV4Binding
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import perf.timing.CashierLoadCallback

class WalletBmLoggerCallback(
    activity: MyWalletV4Activity,
    private val binding: ActivityMyWalletV4Binding
) : WalletBaseViewCallback(activity) {

    /**
     * Built with this callback so the result handler can reach the shared view model; one instance
     * lives as long as this callback.
     */
    private val logger = BmLoggerListener(activity, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before the base class's onCreate handling runs.
        logger.start()
        super.onCreate(savedInstanceState)
    }

    override fun onPageStart() {
        logger.prepare()
    }

    override fun onPageStop() {
        logger.attach(0, binding.recyclerView)
    }

    override fun onMainDataLoaded(mainModel: WalletMainModel) {
        logger.attach(1, binding.recyclerView)
    }

    private class BmLoggerListener(
        private val activity: MyWalletV4Activity,
        private val callback: WalletBmLoggerCallback
    ) : CashierLoadCallback() {

        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            // Results that arrive after the activity is gone are dropped, so nothing is reported
            // for a finished page.
            if (!activity.isActivityAlive()) return

            // Durations are sent as strings. isFirstNotRequest is nullable, so null counts as "0".
            // preloadAB is "1" only when the flag value is exactly "1"; for example, a missing
            // flag falls back to the default "0" and gives "0".
            val map = mapOf(
                "prepareDuration" to result.prepareDuration.toString(),
                "requestDuration" to result.requestDuration.toString(),
                "layoutDuration" to result.layoutDuration.toString(),
                "isFirstNotRequest" to if (callback.viewModel.isFirstNotRequest == true) "1" else "0",
                "preloadAB" to if (AbTestManager.getStringValue(
                        "582_new_wallet_net_preload",
                        "0"
                    ) == "1") "1" else "0"
            )

            BM.mall().logWithDuration(
                "568_mall_finance_wallet_new_load", result.totalDuration, result.isFromCache, map
            )

            // Same rules as the map above, recomputed so the log line matches the reported values.
            val firstNotRequest = if (callback.viewModel.isFirstNotRequest == true) "1" else "0"
            val preloadAB = if (AbTestManager.getStringValue("582_new_wallet_net_preload", "0") == "1") "1" else "0"

            AppLogger.info(
                "allDuration = ${result.totalDuration} " +
                        "isCache = ${result.isFromCache} " +
                        "prepareDuration = ${result.prepareDuration} " +
                        "requestDuration = ${result.requestDuration} " +
                        "layoutDuration = ${result.layoutDuration} " +
                        "isFirstNotRequest = $firstNotRequest " +
                        "preloadAB = $preloadAB "
            )
        }
    }
}
