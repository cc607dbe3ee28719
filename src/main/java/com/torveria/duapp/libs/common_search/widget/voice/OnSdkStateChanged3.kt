/*
 * Transform that sets only sdkRecordingState to state; unlike OnSdkStateChanged, it leaves phase
 * as it was.
 */
package com.torveria.duapp.libs.common_search.widget.voice

/**
 * ViewModel 内部状态变换：更新 SDK 录音状态（IDLE / RECORDING / ERROR）。
 */
private class OnSdkStateChanged3(val state: DuVoiceInputState) : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        sdkRecordingState = state
    )
}
