/*
 * Private state transform that copies VoiceState with countdownRemaining set to secondsLeft and
 * every other field kept.
 */
package com.torveria.duapp.libs.common_search.widget.voice

/**
 * ViewModel 内部状态变换：更新倒计时剩余秒数。
 */
private class OnSdkCountdownWarning(val secondsLeft: Int) : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        countdownRemaining = secondsLeft
    )
}
