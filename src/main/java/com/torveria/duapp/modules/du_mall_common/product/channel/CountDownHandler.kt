/*
 * Ticks every 500 ms, pushing the remaining time into the channel view's brand tip, then shows
 * zero on finish and may fire the end callback.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.os.CountDownTimer
import com.torveria.duapp.modules.du_mall_common.model.product.ChannelInfo

/**
 * 倒计时实现
 */
class CountDownHandler(millisInFuture: Long, val view: ChannelItemView, val info: ChannelInfo) :
    CountDownTimer(millisInFuture, 500) {

    override fun onTick(millisUntilFinished: Long) {
        view.setupBrandCountDownTip(info, millisUntilFinished)
    }

    override fun onFinish() {
        view.setupBrandCountDownTip(info, 0)
        // enabledFlag makes the callback fire once.
        if (!view.enabledFlag) {
            view.countDownEndCallback?.invoke()
            view.enabledFlag = true
        }
    }
}
