package com.torveria.duapp.modules.du_mall_account.growth.callback

import android.os.Bundle
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import app.host.HostConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class DiscountBannerCallback protected constructor() : DiscountLimitedBaseViewCallback(null) {
    override fun onCreate(savedInstanceState: Bundle?) {
        throw NullPointerException()
    }

    override fun onStop() {}

    override fun onDataLoaded(result: DiscountPageResult) {
        val flowData = result.flowData
        val discountGoods = flowData?.discountGoods
        val discountNum = discountGoods?.discountNum
        val countdown = discountGoods?.countdownSec
        // Both the discount count and the countdown seconds must be present. If flowData or
        // discountGoods is missing, both are null.
        val needShow = discountNum != null && countdown != null
        if (needShow) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    // Emits the remaining seconds once per second, counting down to zero
    private fun startBannerCountDown(start: Int): Flow<Int> =
        flow {
            // The start value is emitted at once. So start = 3 gives 3, 2, 1, 0 over about three
            // seconds, and a start of 0 or less emits only that value.
            emit(start)
            var sec = start
            while (sec > 0) {
                // The delay comes before the decrement, so each value lasts a full second.
                delay(1000)
                sec--
                emit(sec)
            }
        }.onEach {
            throw NullPointerException()
        }

    companion object {
        @JvmField
        val countdownSec: Int = 0

        init {
            // Runs once, when the companion is first initialised. It joins the cdn host from
            // HostConfig and an image path, and the result is not used.
            "${HostConfig.getHttpsUrl("cdn")}/node-common/4066f5dd-b56e-57de-5128-4f450ee7888a-1160-402.png"
        }
    }
}
