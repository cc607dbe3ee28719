/*
 * Holds the recognized text of one voice session together with its duration in milliseconds.
 */
package com.torveria.duapp.libs.common_search.widget.voice

data class VoiceSessionInfo(
    /**
     * 识别文字
     */
    val text: String,

    /**
     * 语音时长
     */
    val durationMs: Long
) {
    override fun toString(): String = "DuVoiceSessionInfo(text=$text, durationMs=$durationMs)"
}
