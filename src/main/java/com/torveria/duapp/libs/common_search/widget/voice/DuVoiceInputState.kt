/*
 * Four input states: DuVoiceInputView.updateState starts the wave on RECORDING and resets it for
 * the other three.
 */
package com.torveria.duapp.libs.common_search.widget.voice

enum class DuVoiceInputState {
    IDLE,
    RECORDING,
    CANCELLED,
    ERROR,
}
