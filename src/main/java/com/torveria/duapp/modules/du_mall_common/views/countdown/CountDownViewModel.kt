/*
 * Holds one countdown's remaining milliseconds, a lazily built CountdownTicker that receives this
 * model, and a running flag. onCleared reads the lazy value, which creates the ticker if it does
 * not exist yet.
 */
package com.torveria.duapp.modules.du_mall_common.views.countdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountDownViewModel : ViewModel() {
    val millisLiveData = MutableLiveData<Long>()
    val countDownTimer = lazy { CountdownTicker(this) }
    var running = false
    override fun onCleared() {
        super.onCleared()
        countDownTimer.value.cancel()
        running = false
    }
}
