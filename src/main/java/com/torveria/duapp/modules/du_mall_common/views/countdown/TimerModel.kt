/*
 * Pairs a target time on the elapsedRealtime clock with the LiveData that the timer view models
 * fill with the remaining milliseconds.
 */
package com.torveria.duapp.modules.du_mall_common.views.countdown

import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class TimerModel(
        // 目标时间
        val targetMillis: Long,
        // 剩余时间
        val millisLiveData: MutableLiveData<Long>,
)
