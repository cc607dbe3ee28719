/*
 * Singleton transform that sets noSpeechHint to true on a copy of VoiceState.
 */
package com.torveria.duapp.libs.common_search.widget.voice

private data object OnSdkNoSpeechDetected : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(noSpeechHint = true)
}
