package com.torveria.duapp.modules.du_mall_common.model.order

/**
 * What CountDownView counts: deadline in seconds, measured from startCountDownTime
 * (SystemClock.elapsedRealtime). positive counts up from deadline instead of down; onFinishHide
 * clears the text when the count reaches zero; onFinishStop then also turns off the shared timer.
 */
data class CountDownModel(
    val deadline: Long,
    val startCountDownTime: Long,
    val positive: Boolean = false,
    val onFinishHide: Boolean = false,
    val onFinishStop: Boolean = false
)
