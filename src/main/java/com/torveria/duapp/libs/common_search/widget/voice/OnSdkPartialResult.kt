/*
 * Transform replacing recognizedText with partialText on a copy of VoiceState, keeping every other
 * field.
 */
package com.torveria.duapp.libs.common_search.widget.voice

/**
 * ViewModel 内部状态变换：更新识别到的文本。
 */
private class OnSdkPartialResult(val partialText: String) : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        recognizedText = partialText
    )
}
