package com.torveria.duapp.modules.du_mall_common.product.channel

import androidx.lifecycle.LifecycleOwner

/**
 * Stops the countdown and resets the animations of the channel view.
 */
private class ChannelItemViewLifecycleAction(private val channelView: ChannelItemView): (LifecycleOwner) -> Unit {
    /**
     * Cancelling the timer stops ticks from updating this view once the owner event fires.
     */
    override fun invoke(owner: LifecycleOwner) {
        channelView.let {
            it.countDownTimer?.cancel()
            it.resetAnimations()
        }
    }
}
