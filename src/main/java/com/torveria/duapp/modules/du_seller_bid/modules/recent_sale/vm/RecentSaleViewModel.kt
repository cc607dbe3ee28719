/*
 * Holds the state for the recent sale page. Init subscribes to the base pageResult and republishes
 * each load on resultData: the loaded model on success, or an empty RecentSaleModel on failure so
 * the screen can show its empty state. PerformanceReporter is a CashierLoadCallback that sends
 * load timings through BM.mall().
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.RecentSaleModel
import perf.timing.CashierLoadCallback

class RecentSaleViewModel(
    application: Application,
    val stateHandle: SavedStateHandle,
) : BaseViewModel<RecentSaleModel>(application) {

    /**
     * Using javaObjectType reads the argument as a boxed Long, so a missing value stays null
     * instead of becoming a primitive default.
     */
    var currentId: Long? = loadArgFromUri("", Long::class.javaObjectType, stateHandle)

    private val resultLiveData = MutableLiveData<RecentSaleModel>()
    /**
     * This is the same instance as resultLiveData, exposed under a second name.
     */
    val resultData: MutableLiveData<RecentSaleModel> = resultLiveData

    val reporter = PerformanceReporter()


    init {
        pageResult.observeLoadResult({
            resultLiveData.setValueIfChanged(it.data)
        }, {
            // 显示空态
            resultLiveData.setValueIfChanged(RecentSaleModel())
        })
    }

    inner class PerformanceReporter : CashierLoadCallback() {
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            val success = result.isSuccess
            // Logs the total duration and success flag under mall_recent_sale, along with each
            // phase duration as a string. The argument is read again from stateHandle rather than
            // taken from currentId, and falls back to 0 when absent. isRequestOptimization is
            // always sent as "1".
            BM.mall().logWithDuration(
                "mall_recent_sale",
                result.totalDuration,
                success,
                mapOf(
                    "" to (loadArgFromUri("", Long::class.javaObjectType, stateHandle) ?: 0L).toString(),
                    "prepareDuration" to result.prepareDuration.toString(),
                    "requestDuration" to result.requestDuration.toString(),
                    "layoutDuration" to result.layoutDuration.toString(),
                    "isRequestOptimization" to "1",
                )
            )
        }
    }

}
