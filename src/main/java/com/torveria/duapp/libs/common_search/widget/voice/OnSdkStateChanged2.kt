/*
 * Gives the same result as OnSdkStateChanged: phase becomes IDLE and sdkRecordingState takes
 * state, written as an expression body.
 */
package com.torveria.duapp.libs.common_search.widget.voice

/**
 * ViewModel 内部状态变换：将阶段置为 IDLE 并记录 SDK 录音状态。
 */
private class OnSdkStateChanged2(val state: DuVoiceInputState) : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        phase = VoiceState.Phase.IDLE,
        sdkRecordingState = state
    )
}
