/*
 * Measures how long the limited-time discount landing page takes to load and reports the result.
 * onStart starts perfListener only when exposed is false, and onStop clears the flag, so each stop
 * followed by a start begins a new measurement. onPageShown passes null to the listener's onError,
 * and onDestroy releases it. PerfListener receives a CashierLoadResult and, while the activity is
 * alive, sends the total duration, the cache flag and the prepare, request and layout durations to
 * BM mall logging and AppLogger.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_account.growth.ui.GrowthLimitedDiscountActivity
import app.log2.AppLogger
import perf.timing.CashierLoadCallback

class DiscountBmLoggerCallback(activity: GrowthLimitedDiscountActivity) :
    DiscountLimitedBaseViewCallback(activity) {
    @JvmField
    val perfListener = PerfListener(activity)
    /**
     * Set on the first onStart so that later onStart calls before an onStop do not restart the
     * listener.
     */
    @JvmField
    var exposed = false

    override fun onDestroy() {
        perfListener.release()
    }

    override fun onStart() {
        if (!exposed) {
            exposed = true
            perfListener.start()
        }
    }

    override fun onStop() {
        exposed = false
    }

    override fun onPageShown() {
        perfListener.onError(null)
    }

    override fun onPageHidden() {}

    override fun onDataLoaded(result: DiscountPageResult) {}
    class PerfListener(
        private val activity: GrowthLimitedDiscountActivity
    ) :
        CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            // Skips both reports once the activity is no longer alive.
            if (activity.isActivityAlive()) {
                // The total duration and the cache flag are passed as separate arguments. The
                // three phase durations go as strings in the extra map.
                BM.mall().logWithDuration(
                    "landing_page_limited_time_discount", result.totalDuration,
                    result.isFromCache, mapOf(
                        "prepareDuration" to "${result.prepareDuration}",
                        "requestDuration" to "${result.requestDuration}",
                        "layoutDuration" to "${result.layoutDuration}",
                    )

                )
                AppLogger.info(
                    "allDuration = " + result.totalDuration +
                            " isCache = " + result.isFromCache +
                            " prepareDuration = " + result.prepareDuration +
                            " requestDuration = " + result.requestDuration +
                            " layoutDuration = " + result.layoutDuration
                )
            }
        }
    }
}
