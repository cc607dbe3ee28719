/*
 * Stateless transform returning a copy of VoiceState with phase set to IDLE.
 */
package com.torveria.duapp.libs.common_search.widget.voice

private data object OnSdkErrorReset : (VoiceState) -> VoiceState {
    override fun invoke(current: VoiceState): VoiceState = current.copy(
        phase = VoiceState.Phase.IDLE
    )
}
