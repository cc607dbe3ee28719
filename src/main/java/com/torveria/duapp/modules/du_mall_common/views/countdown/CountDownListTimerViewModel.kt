/*
 * Drives many keyed countdowns from one timer that ticks once a second. Callers put a TimerModel
 * into timers under a key; each tick writes the remaining milliseconds into that model's LiveData,
 * then posts the key to expiredLiveData once the time reaches zero. Expired keys are then dropped
 * from the map. Nothing in this class calls timer.start, and onCleared empties the map and cancels
 * the timer.
 */
package com.torveria.duapp.modules.du_mall_common.views.countdown

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.log2.AppLogger
import com.torveria.duapp.common.utils.livebus.BusLiveData

class CountDownListTimerViewModel : ViewModel() {

    val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            AppLogger.info("CountDownListTimerViewModel onTick $millisUntilFinished")
            //剩余时间等于0的集合
            val finishList = ArrayList<String>()
            timers.forEach {
                val timeOut = it.value.targetMillis
                val isHaveObs = it.value.millisLiveData.hasActiveObservers()
                AppLogger.info("CountDownListTimerViewModel ${it.key} - hasActiveObservers: $isHaveObs")
                // Remaining time is measured on the elapsedRealtime clock, so targetMillis must
                // use that clock; for example, a target of 10000 read at a clock of 7500 gives
                // 2500.
                val leftTime = timeOut - SystemClock.elapsedRealtime()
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
                // Removal happens after the loop because removing from the HashMap inside forEach
                // would throw ConcurrentModificationException.
                timers.remove(it)
            }
        }

        override fun onFinish() = Unit
    }
    val expiredLiveData = BusLiveData<String>()
    val timers = HashMap<String, TimerModel>()

    override fun onCleared() {
        super.onCleared()
        timers.clear()
        timer.cancel()
    }
}
