/*
 * Lists the warning codes for voice input; for now the only one is that no speech was detected.
 */
package com.torveria.duapp.libs.common_search.widget.voice

enum class DuVoiceWarningCode {
    /** 未检测到有效语音 */
    NO_SPEECH_DETECTED,
}
