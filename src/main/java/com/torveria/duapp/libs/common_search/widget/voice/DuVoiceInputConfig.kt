/*
 * Immutable voice input settings with defaults: a 60-second recording limit and what happens when
 * it is reached, a countdown threshold and a silence timeout.
 */
package com.torveria.duapp.libs.common_search.widget.voice

data class DuVoiceInputConfig(
    /**
     * 最大录音时长（毫秒）。
     */
    val maxDurationMs: Long = 60_000L,

    /**
     * 达到最大录音时长后的处理方式。
     */
    val timeoutAction: DuVoiceTimeoutAction = DuVoiceTimeoutAction.STOP,

    /**
     * 开始倒计时提示的剩余秒数阈值。
     */
    val countdownWarningFromSeconds: Int? = 5,

    /**
     * 静音超时时长（毫秒）。
     */
    val silenceTimeoutMs: Long? = 5_000L,
)
