/*
 * Runs the same keyed per-second countdown as the list variant, but the class is open so
 * subclasses share timers and expiredLiveData. onCleared is final, so clearing the map and
 * cancelling the timer always happen when the view model is cleared.
 */
package com.torveria.duapp.modules.du_mall_common.views.countdown

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.log2.AppLogger
import com.torveria.duapp.common.utils.livebus.BusLiveData

open class CountDownTimerViewModel : ViewModel() {
    /**
     * With a Long.MAX_VALUE duration, the timer keeps ticking every 1000 ms until it is cancelled,
     * so the empty onFinish is never relied on.
     */
    val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            AppLogger.info("CountDownTimerViewModel onTick()~")
            //剩余时间等于0的集合
            val finishList = ArrayList<String>()
            timers.forEach {
                val timeOut = it.value.targetMillis
                val isHaveObs = it.value.millisLiveData.hasActiveObservers()
                AppLogger.info("${it.key} - hasActiveObservers: $isHaveObs")
                val leftTime = timeOut - SystemClock.elapsedRealtime()
                // Negative remainders are clamped to 0, so an entry whose target has already
                // passed reports 0 and expires on its first tick.
                val realLeftTime = if (leftTime > 0) leftTime else 0

                //剩余时间回调
                it.value.millisLiveData.value = realLeftTime
                if (realLeftTime <= 0) {
                    finishList.add(it.key)
                    expiredLiveData.value = it.key
                }
            }
            //移除所有剩余时间等于0的数据
            finishList.forEach {
                timers.remove(it)
            }
        }

        override fun onFinish() = Unit
    }
    val expiredLiveData = BusLiveData<String>()

    val timers = HashMap<String, TimerModel>()

    final override fun onCleared() {
        super.onCleared()
        timers.clear()
        timer.cancel()
    }
}
