/*
 * Singleton transform moving phase to PENDING_RESULT, the phase onRelease sets, with no other
 * field changed.
 */
package com.torveria.duapp.libs.common_search.widget.voice

private data object OnSdkTimeoutStop : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        phase = VoiceState.Phase.PENDING_RESULT
    )
}
