/*
 * Transform that, in one copy, moves phase to IDLE and stores the given DuVoiceInputState as
 * sdkRecordingState.
 */
package com.torveria.duapp.libs.common_search.widget.voice

/**
 * ViewModel 内部状态变换：将阶段置为 IDLE 并记录 SDK 录音状态。
 */
private class OnSdkStateChanged(val state: DuVoiceInputState) : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState {
        return current.copy(
            phase = VoiceState.Phase.IDLE,
            sdkRecordingState = state
        )
    }
}
